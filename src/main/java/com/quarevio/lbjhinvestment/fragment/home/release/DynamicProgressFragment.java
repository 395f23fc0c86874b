/*
 * Shows a list of uploads with a progress bar and a status word for each. doBusiness broadcasts
 * type 1 on the init action, then listens for update broadcasts, each of which replaces the whole
 * list. onDestroy broadcasts type 2 and unregisters the receiver, so every start broadcast is
 * paired with a stop.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.utils.ToolLocalImage.ImageLoader;

import java.io.File;
import java.util.ArrayList;

public class DynamicProgressFragment extends BaseFragment {
    private ListView lv_progress;
    private CommonAdapter adpater;
    /**
     * This is the adapter's backing list. It is refilled in place instead of being reassigned, so
     * the adapter keeps seeing the same object.
     */
    private ArrayList<UpLodaDynamicProgress> data=new ArrayList<>();
    private ArrayList<UpLodaDynamicProgress> data1;
    private BroadcastReceiver receiver;
    @Override
    public int bindLayout() {
        return R.layout.fragment_dynamic_progress;
    }

    @Override
    public void initView(View view) {
        setTitle("上传列表");
        setIsshowLeftImgBtn(true);
        lv_progress= (ListView) view.findViewById(R.id.lv_progress);
        adpater=new CommonAdapter<UpLodaDynamicProgress>(mContext,data) {
            @Override
            public int getItemLayoutId() {
                return R.layout.fragment_dynamic_progress_item;
            }

            @Override
            public void convert(ViewHolder holder, UpLodaDynamicProgress entity, int mPosition) {
                ProgressBar pb_progress= (ProgressBar) holder.getView(R.id.pb_progress);
                // Percent equals bytes done times 100 divided by the file size. For example, 512
                // of 2048 bytes gives 25. The 100l keeps the math in long, so large files do not
                // overflow int. The file must exist and be non-empty, because File.length()
                // returns 0 otherwise and the long division would throw.
                pb_progress.setProgress((int) (entity.getProgress()*100l/new File(entity.getFile()).length()));
                // Three known status strings map to done, failed and uploading. Any other value
                // shows waiting. A null status would throw, because a switch on a String
                // dereferences it.
                switch (entity.getState()){
                    case "ftp文件上传成功":
                        holder.setText(R.id.tv_state,"完成");
                        break;
                    case "ftp文件上传失败":
                        holder.setText(R.id.tv_state,"失败");
                        break;
                    case "ftp文件正在上传":
                        holder.setText(R.id.tv_state,"上传");
                        break;
                    default:
                        holder.setText(R.id.tv_state,"等待");
                        break;
                }
                ImageLoader.getInstance().loadImage(entity.getFile(), (ImageView) holder.getView(R.id.iv_icon));
            }
        };
        lv_progress.setAdapter(adpater);
    }

    @Override
    public void doBusiness(Context mContext) {
        // A type 1 broadcast on the init action asks the listener to begin sending progress
        // updates.
        Intent intent=new Intent();
        intent.setAction("com.quarevio.lbjhinvestment.dynamic.init.service");
        intent.putExtra("type",1);
        getActivity().sendBroadcast(intent);
        IntentFilter filter=new IntentFilter("com.quarevio.lbjhinvestment.dynamic.progress.updateUI");
        // Any earlier receiver is unregistered first, so calling doBusiness again does not leave
        // two receivers updating the same list.
        if(receiver!=null){
            getActivity().unregisterReceiver(receiver);
        }
        getActivity().registerReceiver(receiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast carries the full list under "data". The broadcast must include
                // it, because a missing extra gives null and addAll would throw.
                data1= intent.getParcelableArrayListExtra("data");
                data.clear();
                data.addAll(data1);
                adpater.notifyDataSetChanged();
            }
        },filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Type 2 on the same action matches the type 1 sent in doBusiness.
        Intent intent=new Intent();
        intent.setAction("com.quarevio.lbjhinvestment.dynamic.init.service");
        intent.putExtra("type",2);
        getActivity().sendBroadcast(intent);
        // The receiver field is cleared after unregistering, so a second call does not unregister
        // the same receiver twice.
        if(receiver!=null){
            getActivity().unregisterReceiver(receiver);
            receiver=null;
        }
    }
}
