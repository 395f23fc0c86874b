/*
 * Home screen fragment that shows an ad carousel, a status bar for the network, a user avatar and
 * a two-page child pager switched by a radio group. initView finds the views, starts the avatar
 * request and registers two broadcast receivers; one swaps the progress icon and the plus button,
 * the other shows or hides the network banner. doBusiness reads the views that initView assigns,
 * so initView has to run first. doBusiness then sends the carousel request and a network probe,
 * and builds the pager with its sliding indicator line. The receivers stay registered until
 * onDestroyView, and the carousel scrolls on its own only between onResume and onPause.
 */
package com.quarevio.lbjhinvestment.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.GlobalApplication;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.bean.CarouselImageModel;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.MainWebViewActivity;
import com.quarevio.lbjhinvestment.fragment.home.model.HomeHeadimg;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolNetwork;
import com.quarevio.lbjhinvestment.weight.wheelviewpager.AutoScrollViewPager;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class BaseHomeFragment extends BaseFragment implements View.OnClickListener {
    /*图片轮播*/
    private FrameLayout fl_ad;
    /**
     * Auto-scroll is started in onResume and stopped in onPause, and it is also stopped when the
     * user closes the ad frame.
     */
    private AutoScrollViewPager vp_pics;
    private ImageView iv_delete;

    /*viewpager*/
    private ViewPager vp_viewpager;
    private RadioGroup rg_technical;
    /**
     * Pages served by MyAdapter by index; doBusiness clears and refills the list, so calling it
     * again does not add duplicate pages.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private TextView tv_network;

    /*进度条图标*/
    private ImageView iv_progress;
    /*左上角的小头像*/
    private ImageView iv_reusable_left;
    /*加号按钮*/
    private ImageView iv_reusable_right;
    private View v_line;
    /*屏幕宽度*/
    private int windowsWight;
    /**
     * Both receivers are registered on the host Activity in initView and unregistered in
     * onDestroyView, so the two methods must stay paired one to one.
     */
    private BroadcastReceiver progressReceiver;
    private BroadcastReceiver networkReceiver;

    @Override
    public int bindLayout() {
        return R.layout.fragment_base_home;
    }

    @Override
    public void initView(View view) {
        setTitle("创业圈");
        setRightImgBtnImageRes(R.drawable.icon_add_project_image, this);
        fl_ad = (FrameLayout) view.findViewById(R.id.fl_ad);
        vp_pics = (AutoScrollViewPager) view.findViewById(R.id.vp_pics);
        vp_pics.setInterval(2000);
        iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);

        vp_viewpager = (ViewPager) view.findViewById(R.id.id_view_pager);
        rg_technical = (RadioGroup) view.findViewById(R.id.rg_technical);

        tv_network = (TextView) view.findViewById(R.id.tv_network);
        tv_network.setOnClickListener(this);
        /*加号*/
        iv_reusable_right = (ImageView) view.findViewById(R.id.iv_reusable_right);
        /*进度条图标*/
        iv_progress = (ImageView) view.findViewById(R.id.iv_progress);
        iv_progress.setOnClickListener(this);
        /*左上角的小头像*/
        iv_reusable_left = (ImageView) view.findViewById(R.id.iv_Cir_reusable_left);
        // The placeholder is shown at once and stays until getUserHeadimg loads a real image.
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setImageResource(R.drawable.placeholder_photo);
        iv_reusable_left.setOnClickListener(this);
        v_line = view.findViewById(R.id.v_line);

        /*加载左上角的用户图像*/
        getUserHeadimg();

        /**
         * 进度条广播处理
         */
        IntentFilter filter = new IntentFilter();
        // A sender must use exactly this action string, or the receiver never fires.
        filter.addAction("com.quarevio.lbjhinvestment.home.progress.icon");
        progressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // If the extra is missing it reads as 0, which matches neither branch, so neither
                // view changes.
                int isOff = intent.getIntExtra("isOff", 0);

                // A value of 500 shows the progress icon and hides the plus button, and 550 does
                // the reverse; the two views are kept so that only one of them shows.
                if (isOff == 500) {
                    iv_progress.setVisibility(View.VISIBLE);
                    iv_progress.setImageDrawable(getResources().getDrawable(R.drawable.upload));
                    iv_reusable_right.setVisibility(View.GONE);

                } else if (isOff == 550) {
                    iv_progress.setVisibility(View.GONE);
                    iv_reusable_right.setVisibility(View.VISIBLE);
                    iv_reusable_right.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_project_image));
                }
            }
        };
        getActivity().registerReceiver(progressReceiver, filter);

        /**
         * 网络请求响应 广播
         */
        IntentFilter filterNet = new IntentFilter();
        filterNet.addAction("com.quarevio.lbjhinvestment.dynamic.progress.checkNetwork");
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only 1 (show the banner) and 2 (hide it) have an effect; a missing extra reads
                // as 0 and leaves the banner as it is.
                int network = intent.getIntExtra("network", 0);
                if (network == 1) {
                    tv_network.setVisibility(View.VISIBLE);
                } else if (network == 2) {
                    tv_network.setVisibility(View.GONE);
                }
            }
        };
        getActivity().registerReceiver(networkReceiver, filterNet);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with onPause, this limits carousel movement to the time the fragment is
        // resumed.
        vp_pics.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        vp_pics.stopAutoScroll();
    }

    @Override
    public void onDestroyView() {
        // Unregistering happens before super, while getActivity() is still attached; it undoes the
        // registrations made in initView.
        getActivity().unregisterReceiver(progressReceiver);
        getActivity().unregisterReceiver(networkReceiver);
        super.onDestroyView();
    }

    @Override
    public void doBusiness(final Context mContext) {
        Map<String, String> map1 = new HashMap<>();
        map1.put("", "");
        // Requests the carousel items; the result is applied in onResponse, and a failure only
        // shows a "network error" hint.
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Hm_AdPageListInfo?strAdType=2").params(map1).post(new ResultCallback<CarouselImageModel>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(getContext(), "网络错误");
            }

            @Override
            public void onResponse(final CarouselImageModel o) {
                // Only a result code of 0 leads to the item list being read; any other code hides
                // the whole ad frame.
                if (o.getCt_GetAllEntrepAdPagesResult().getICode() == 0) {
                    // An empty list also hides the frame, so the pager is never given an adapter
                    // with zero pages.
                    if (o.getCt_GetAllEntrepAdPagesResult().get_ctserachaditemary().size() == 0) {
                        fl_ad.setVisibility(View.GONE);
                    } else {
                        fl_ad.setVisibility(View.VISIBLE);
                        // A new adapter is built on each successful response, and its count,
                        // images and click targets all read from that response object.
                        vp_pics.setAdapter(new PagerAdapter() {
                            @Override
                            public int getCount() {
                                return o.getCt_GetAllEntrepAdPagesResult().get_ctserachaditemary().size();
                            }

                            @Override
                            public boolean isViewFromObject(View view, Object object) {
                                return view == object;
                            }

                            @Override
                            public View instantiateItem(ViewGroup container, final int position) {
                                // Each page inflates a fresh view and adds it to the container;
                                // destroyItem removes the same view, and isViewFromObject works
                                // because instantiateItem returns the view itself as the key.
                                View view = View.inflate(getContext(), R.layout.normal_imageview, null);
                                ImageView id_image = (ImageView) view.findViewById(R.id.id_image);
                                ToolImageloader.ToolDisplayImage(mContext, o.getCt_GetAllEntrepAdPagesResult().get_ctserachaditemary().get(position).getCt_ResImage(), id_image, R.drawable.add_active);
                                container.addView(view);
                                // A tap opens MainWebViewActivity with the title and link of the
                                // item at this position, which the listener captures as a final
                                // value.
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), MainWebViewActivity.class);
                                        intent.putExtra("mTitle", o.getCt_GetAllEntrepAdPagesResult().get_ctserachaditemary().get(position).getCt_ResName());
                                        intent.putExtra("mURL", o.getCt_GetAllEntrepAdPagesResult().get_ctserachaditemary().get(position).getCt_ResJumpLink());
                                        intent.putExtra("isGet", true);
                                        intent.putExtra("isRight", false);
                                        startActivity(intent);
                                    }
                                });
                                return view;
                            }

                            @Override
                            public void destroyItem(ViewGroup container, int position, Object object) {
                                container.removeView((View) object);
                            }
                        });
                    }

                } else {
                    fl_ad.setVisibility(View.GONE);
                }
            }
        });
        /**
         * 2、测试网络请求
         */
        if (ToolNetwork.getInstance().init(GlobalApplication.gainContext()).isConnected()) {
            Map<String, String> map = new ArrayMap<>();
            map.put("", "");
            new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_NetworkRequestResponse").params(map).post(new ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    tv_network.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(String o) {
                    tv_network.setVisibility(View.GONE);
                }
            });
        } else {
            tv_network.setVisibility(View.VISIBLE);
        }
        /*  3、切换Viewpager*/
        fragmentList.clear();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new HeadLinesFragment());

        // The child fragment manager is used because these pages are nested inside this fragment.
        vp_viewpager.setAdapter(new MyAdapter(getChildFragmentManager()));

        // Maps each radio button to a pager index: left to 0, center to 1 and right to 2.
        rg_technical.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_left:
                        vp_viewpager.setCurrentItem(0);
                        break;
                    case R.id.rb_rb_right:
                        vp_viewpager.setCurrentItem(2);
                        break;
                    case R.id.rb_center:
                        vp_viewpager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });
        // The listener is set before this call, so checking the left button at startup also
        // selects page 0.
        rg_technical.check(R.id.rb_left);

        // The indicator line is a third of the screen wide and 5 px tall, and its left margin
        // follows the swipe. With a width of 1080, the line is 360 wide; halfway from page 0
        // (offset 540) the margin is 540/3 = 180, and halfway from page 1 it is (1080+540)/3 =
        // 540.
        vp_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                DisplayMetrics metric = new DisplayMetrics();
                getContext().getWindowManager().getDefaultDisplay().getMetrics(metric);
                windowsWight = metric.widthPixels;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(windowsWight / 3, 5);

                if (position == 0) {
                    layoutParams.setMargins(positionOffsetPixels / 3, 0, 0, 0);
                    // Sets the margin exactly at either end of the swipe, to a third of the width
                    // or to zero.
                    if (positionOffsetPixels == windowsWight) {
                        layoutParams.setMargins(windowsWight / 3, 0, 0, 0);
                    } else if (positionOffsetPixels == 0) {
                        layoutParams.setMargins(0, 0, 0, 0);
                    }
                    v_line.setLayoutParams(layoutParams);
                } else if (position == 1) {
                    layoutParams.setMargins((windowsWight + positionOffsetPixels) / 3, 0, 0, 0);
                    // For page 1 the end values are two thirds of the width and one third of the
                    // width.
                    if (positionOffsetPixels == windowsWight) {
                        layoutParams.setMargins(windowsWight * 2 / 3, 0, 0, 0);
                    } else if (positionOffsetPixels == 0) {
                        layoutParams.setMargins(windowsWight / 3, 0, 0, 0);
                    }
                    v_line.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // On page 0 the plus button comes back only if the progress icon is
                        // hidden, which keeps the same either-or rule as the progress receiver.
                        if (iv_progress.getVisibility() == View.VISIBLE) {
                            iv_reusable_right.setVisibility(View.GONE);
                        } else {
                            iv_reusable_right.setVisibility(View.VISIBLE);
                        }

                        // The radio and pager listeners call each other. The loop stops because
                        // RadioGroup.check does nothing for a button that is already checked.
                        rg_technical.check(R.id.rb_left);
                        break;
                    case 1:
                        // The plus button is shown only on the first page.
                        iv_reusable_right.setVisibility(View.GONE);
                        rg_technical.check(R.id.rb_center);
                        break;
                    case 2:
                        iv_reusable_right.setVisibility(View.GONE);
                        rg_technical.check(R.id.rb_rb_right);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_network:
                // Opens the system settings screen through its standard action string.
                getActivity().startActivity(new Intent("android.settings.SETTINGS"));
                break;
            case R.id.iv_delete:
                // Stopping the scroll before hiding the frame keeps the carousel from turning
                // while it is hidden. The frame comes back only when a later carousel response has
                // items.
                vp_pics.stopAutoScroll();
                fl_ad.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取用户左上角的头像
     */
    public void getUserHeadimg() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // The user id stored in preferences under "UID" is added to the query string of the avatar
        // request.
        new OkHttpRequest.Builder().url(HttpConstant.CTTX_LG_GETUSERTOPPAGEPHOTO + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")).params(map).post(new ResultCallback<HomeHeadimg>() {
            @Override
            public void onError(Request request, Exception e) {
                iv_reusable_left.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_photo));
            }

            @Override
            public void onResponse(final HomeHeadimg o) {

                // Work in onResponse goes through mHandler before it touches the avatar view.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null result with a non-empty image URL is displayed and saved in
                        // preferences under "USEROHO"; in any other case the placeholder is shown.
                        if (o != null && !TextUtils.isEmpty(o.get_strInfodata())) {
                            ToolImageloader.getImageLoader(mContext).displayImage(o.get_strInfodata(), iv_reusable_left, ToolImageloader.getNorOption(R.drawable.placeholder_photo));
                            SPrefUtils.put(getContext(), "USEROHO", o.get_strInfodata());
                        } else {
                            iv_reusable_left.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_photo));
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the fragments from fragmentList by position, so the page count equals the list size,
     * which is 2 after doBusiness.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
