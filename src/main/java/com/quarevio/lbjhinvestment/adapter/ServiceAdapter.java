/*
 * Binds each service entry to one row of the item_startup_resource layout for the CommonAdapter
 * base. The base supplies the ViewHolder and mContext. convert fills in the texts, shows or hides
 * a certification badge, picks an audit-state icon from the status string and loads the main image
 * with Glide.
 */
package com.quarevio.lbjhinvestment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.mine.model.ServiceListData;
import com.quarevio.lbjhinvestment.utils.ToolTypefaceOrder;

import java.util.List;

public class ServiceAdapter extends CommonAdapter<ServiceListData.CtEntrepServicesListInfoResultEntity.CtEntrepSerListItemEntity> {

    public ServiceAdapter(Context context, List<ServiceListData.CtEntrepServicesListInfoResultEntity.CtEntrepSerListItemEntity> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_startup_resource;
    }

    @Override
    public void convert(ViewHolder holder, ServiceListData.CtEntrepServicesListInfoResultEntity.CtEntrepSerListItemEntity entity, int mPosition) {
        // The city slot's text is whatever ToolTypefaceOrder builds from the entry's status and
        // label together, not a single field.
        holder.setText(R.id.tv_icon_city, ToolTypefaceOrder.getTypeface(entity.getStrEntrpSerStatus(),entity.getStrEntrpSerLab()));
        holder.setText(R.id.tv_icon_name, entity.getStrEntrpSerName());
        holder.setText(R.id.tv_icon_des, entity.getStrEntrpSerDesc());

        // Both branches set the badge visibility explicitly, so a row never keeps the previous
        // entity's badge if its view is reused.
        if (entity.isStrUserCertificStatus()){
            holder.getView(R.id.iv_ide_resouce).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_ide_resouce).setVisibility(View.GONE);
        }
        // Only audit statuses "2", "1", "0" and "-1" set an image. Any other value, null included,
        // clears the state image.
        if ("2".equals(entity.getStrEntrepSerAudStatus())){
            ((ImageView) holder.getView(R.id.iv_resouce_state)).setImageResource(R.drawable.examine1);
        } else if ("1".equals(entity.getStrEntrepSerAudStatus())){
            ((ImageView) holder.getView(R.id.iv_resouce_state)).setImageResource(R.drawable.examine2);
        }else if ("0".equals(entity.getStrEntrepSerAudStatus())){
            ((ImageView) holder.getView(R.id.iv_resouce_state)).setImageResource(R.drawable.examine3);
        }else if ("-1".equals(entity.getStrEntrepSerAudStatus())){
            ((ImageView) holder.getView(R.id.iv_resouce_state)).setImageResource(R.drawable.examine4);
        }else {
            ((ImageView) holder.getView(R.id.iv_resouce_state)).setImageDrawable(null);
        }

        // The main image URL loads asynchronously. The resource drawable shows while it loads and
        // stays if the load fails.
        Glide.with(mContext)
                .load(entity.getStrEntrpSerMainImg())
                .placeholder(R.drawable.resource)
                .error(R.drawable.resource)
                .into(((ImageView) holder.getView(R.id.iv_icon_resouce)));
    }
}
