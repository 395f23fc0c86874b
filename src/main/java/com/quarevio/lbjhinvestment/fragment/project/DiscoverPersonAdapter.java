/*
 * Fills one team-member row: the member's name and post go into two text views, and the photo URL
 * is loaded over HTTP into the avatar image view. getItemLayoutId names the row layout and convert
 * binds one member entity at a time.
 */
package com.quarevio.lbjhinvestment.fragment.project;

import android.content.Context;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.bean.NetDiscoverProjectDetail;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

public class DiscoverPersonAdapter extends CommonAdapter<NetDiscoverProjectDetail.CtUserProjectDetailsItemEntity.StrTeamMemBerEntity> {

	public DiscoverPersonAdapter(Context context, List<NetDiscoverProjectDetail.CtUserProjectDetailsItemEntity.StrTeamMemBerEntity> data) {
		super(context, data);
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_project_person;
	}

	@Override
	public void convert(ViewHolder holder, NetDiscoverProjectDetail.CtUserProjectDetailsItemEntity.StrTeamMemBerEntity strTeamMemBerEntity, int mPosition) {
		holder.setText(R.id.tv_person_name, strTeamMemBerEntity.getStrMemberName());
		holder.setText(R.id.tv_person_type, strTeamMemBerEntity.getStrMemberPost());
		// A new loader is created on every bind, using the context the adapter was built with, so
		// nothing is shared between rows.
		ToolImageloader imageloader = new ToolImageloader(mContext);
		imageloader.loadingHttp(strTeamMemBerEntity.getStrMemberPhoto(), (ImageView) holder.getView(R.id.iv_avatar));
	}
}
