/*
 * Binds one like notification per row: the liker's photo, name, phone and formatted time, plus a
 * preview of the post that was liked. The preview shows the post's first image and an image marker
 * when the post has images, and otherwise the poster's photo with plain text. Taps on the photo,
 * on the name and on the rest of the row all go to the OnItemClickInterface passed in the
 * constructor. Each tap hands over its own code and an id, and the adapter opens nothing itself.
 */
package com.quarevio.lbjhinvestment.fragment.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.message.iml.OnItemClickInterface;
import com.quarevio.lbjhinvestment.fragment.message.model.ZambiaListModel;
import com.quarevio.lbjhinvestment.utils.Dates;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

/**
 * 赞列表: 头像65552、名字65553打开个人主页, 其余部分65554打开动态详情
 */
public class ZambiaListAdapter extends CommonAdapter<ZambiaListModel.CtThumbFriendInfoAryEntity> {

    /**
     * Every click handler calls this without a null check, so the constructor needs a non-null
     * listener.
     */
    private OnItemClickInterface onItemClick;

    public ZambiaListAdapter(Context context, List<ZambiaListModel.CtThumbFriendInfoAryEntity> datas, OnItemClickInterface onItemClick) {
        super(context, datas);
        this.onItemClick = onItemClick;
    }

    @Override
    public void convert(ViewHolder holder, final ZambiaListModel.CtThumbFriendInfoAryEntity o, int position) {
        ToolImageloader.getImageLoader(mContext).displayImage(o.getStrThumbUserLogon(), (ImageView) holder.getView(R.id.iv_head_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        holder.setText(R.id.tv_name, o.getStrThumbUserName());
        // The raw time string is passed through Dates.timeLogic before display rather than shown
        // as received.
        holder.setText(R.id.tv_time, Dates.timeLogic(o.getStrThumbUserTime()));
        holder.setText(R.id.tv_phone, o.getStrThumbUserMob());
        holder.setText(R.id.tv_info, "赞了你的动态");
        holder.setText(R.id.tv_dymic_name, o.getStrUserName());
        // The preview defaults to the post text and the poster's photo, and is overridden only
        // when the post has at least one image.
        String dymicInfo = o.getStrdynamiccmt();
        String imgUrl = o.getStrUserPhoto();
        // A null or empty image list keeps the defaults. For example, text "hello" with two images
        // shows the first image's URL as the thumbnail and "[图片] hello" as the text.
        if (o.get_strDynamicImage() != null && o.get_strDynamicImage().size() > 0) {
            imgUrl = o.get_strDynamicImage().get(0).get_strDynamicImageAds();
            dymicInfo = "[图片] " + dymicInfo;
        }
        ToolImageloader.getImageLoader(mContext).displayImage(imgUrl, (ImageView) holder.getView(R.id.iv_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        holder.setText(R.id.tv_dymic_info, dymicInfo);
        // Listeners are set again on every bind, so a recycled row always reports the ids of the
        // item it currently shows.
        holder.getView(R.id.iv_head_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.itemClick(65552, o.getStrThumbUserId());
            }
        });
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.itemClick(65553, o.getStrThumbUserId());
            }
        });
        // The head image and the name have their own click listeners, so taps on them are consumed
        // there and do not reach this row listener. Note that this handler passes the post id, not
        // the liker's user id.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.itemClick(65554, o.getStrdynamicId());
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_message_zancomments;
    }
}
