/*
 * Builds the investment circle home screen: an ad banner that turns by itself, above four entry
 * tiles and four shortcut labels. initView binds the views and routes all eight click targets to
 * onClick. onClick opens an activity for three of the tiles and for the tv_touziren label, and
 * shows a coming-soon toast for the other four. doBusiness sends a single POST for the ad list. On
 * a zero status the response list becomes localImages, fills the banner, sends item clicks to a
 * web view screen and starts turning. onResume and onPause start and stop turning around that
 * shared list.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.investment.invdymic.InvDymicCirActivity;
import com.quarevio.lbjhinvestment.investment.topic.TopicListActivity;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleMainFragment extends BaseFragment implements View.OnClickListener,BackHandledInterface{

    private ConvenientBanner convenientBanner;
    private TextView tv_person;
    private TextView tv_case;

    /**
     * Starts as an empty list, so the check in onResume fails until ads arrive. A successful
     * response replaces it with the response's own list, which can be null, hence the null check
     * in onResume. Banner item clicks index into this list by position.
     */
    List<CircleAdModel.CtserachaditemaryEntity> localImages = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_circle_inv;
    }

    @Override
    public void initView(View view) {
        setTitle("");
        setTitleLayouyColor(android.R.color.transparent);
        setTopViewColor(android.R.color.transparent);
        convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        tv_person = (TextView) view.findViewById(R.id.tv_person);
        tv_case = (TextView) view.findViewById(R.id.tv_case);

        view.findViewById(R.id.ll_left_up).setOnClickListener(this);
        view.findViewById(R.id.ll_right_up).setOnClickListener(this);
        view.findViewById(R.id.ll_left_down).setOnClickListener(this);
        view.findViewById(R.id.ll_right_down).setOnClickListener(this);

        view.findViewById(R.id.tv_touziren).setOnClickListener(this);
        view.findViewById(R.id.tv_active).setOnClickListener(this);
        view.findViewById(R.id.tv_htzm).setOnClickListener(this);
        view.findViewById(R.id.tv_jjmj).setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        getADImageData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the request has not answered yet, the list is still empty and the response handler
        // starts turning itself. 2000 is the page interval in milliseconds.
        if (localImages != null && !localImages.isEmpty()) {
            convenientBanner.startTurning(2000);
        }

    }

    /**
     * Turning stops here, and onResume restarts it once ads have loaded. startTurning is first
     * called after a successful ad response.
     */
    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
    }

    /**
     * Banner page holder. createView makes one stretched ImageView per holder and keeps it in the
     * field, so UpdateUI works only after createView has run on the same holder.
     */
    public class LocalImageHolderView implements Holder<CircleAdModel.CtserachaditemaryEntity> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, CircleAdModel.CtserachaditemaryEntity data) {
            // The bundled background is shown first, so the page is not blank while the image
            // loader fetches Ct_ResImage for this position.
            imageView.setImageResource(R.drawable.inv_background);
            ToolImageloader.getImageLoader(getContext()).displayImage(data.getCt_ResImage(),imageView);
        }
    }

    @Override
    public void onClick(View v) {
        // Three tiles and tv_touziren open activities; the other four ids only show a toast.
        // tv_touziren breaks inside its braces while the other blocks break after them, which
        // behaves the same.
        switch (v.getId()) {
            case R.id.ll_left_up: {
                Intent intent = new Intent(getActivity(), InvDymicCirActivity.class);
                getActivity().startActivity(intent);
            }
             break;
            case R.id.ll_right_up: {
                Intent intent = new Intent(getActivity(), TopicListActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.ll_left_down:{
                Intent intent = new Intent(getContext(), InvConnectionActivity.class);
                getActivity().startActivity(intent);
            }
            break;
            case R.id.ll_right_down:
                Toast.makeText(getContext(), "即将开放,敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_touziren: {
               Intent intent =  new Intent(getContext(), TzPersonOrginActivity.class);
                getActivity().startActivity(intent);
                break;
            }
            case R.id.tv_active:
                Toast.makeText(getContext(), "即将开放,敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_htzm:
                Toast.makeText(getContext(), "即将开放,敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_jjmj:
                Toast.makeText(getContext(), "即将开放,敬请期待", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    /**
     * 获取网站的广告图片
     */
    private void getADImageData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        OkHttpRequest.Builder oOkHttpRequest = new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Gg_GetAllEntrepAdPages?strAdType=0")
                .params(map);
        // The callback receives the response already converted to CircleAdModel. onError does
        // nothing, so a failed request leaves the banner with no pages.
        oOkHttpRequest.post(new ResultCallback<CircleAdModel>() {
            @Override
            public void onError(Request request, Exception e) {
                //获取失败
            }

            @Override
            public void onResponse(CircleAdModel o) {
                // Only status 0 fills the banner. For example, an iCode of 1 leaves localImages as
                // the initial empty list, so nothing is shown and onResume never starts turning.
                if (o.getICode() ==0){
                    localImages = o.get_ctserachaditemary();
                    //初始化viewpager
                    convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>(){
                        @Override
                        public LocalImageHolderView createHolder() {
                            return new LocalImageHolderView();
                        }
                    }, localImages).setPageIndicator(new int[]{R.drawable.page_indicator_unfocused, R.drawable.page_indicator_focused})
                            //设置指示器的方向
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                            .setCanLoop(true);
                    // Lets the user swipe pages by hand as well as having them turn automatically.
                    convenientBanner.setManualPageable(true);
                    convenientBanner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {

                            // position indexes localImages, the same list given to setPages, so
                            // the clicked item's jump link opens in InvMainWebViewActivity with an
                            // empty title and both boolean flags fixed.
                            Intent intent = new Intent(getActivity(), InvMainWebViewActivity.class);
                            intent.putExtra("mTitle","");
                            intent.putExtra("mURL",localImages.get(position).getCt_ResJumpLink());
                            intent.putExtra("isGet",true);
                            intent.putExtra("isRight",false);
                            startActivity(intent);
                        }
                    });
                    // Turning starts here for the first load; after that, onResume only restarts
                    // it.
                    convenientBanner.startTurning(2000);
                }
            }
        });
    }

}
