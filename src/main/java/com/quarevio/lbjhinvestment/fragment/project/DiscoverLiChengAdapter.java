/*
 * Fills one list row from a milestone entry, in two steps. First it puts the entry's time and
 * comment into two text views. Then it turns each of the entry's image links into a 40 by 40 Image
 * and hands the whole set to the nine-grid view. getItemLayoutId names the row layout and convert
 * fills one row from one entity.
 */
package com.quarevio.lbjhinvestment.fragment.project;

import android.content.Context;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.weight.Image;
import com.quarevio.lbjhinvestment.weight.NineGridlayout;

import java.util.ArrayList;
import java.util.List;

public class DiscoverLiChengAdapter extends CommonAdapter<LiChengModel.CtUserProjectDetailsMemItemEntity> {

	public DiscoverLiChengAdapter(Context context, List<LiChengModel.CtUserProjectDetailsMemItemEntity> data) {
		super(context, data);
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_discover_licheng;
	}

	@Override
	public void convert(ViewHolder holder, LiChengModel.CtUserProjectDetailsMemItemEntity strTeamMemBerEntity, int mPosition) {
		holder.setText(R.id.tv_time, strTeamMemBerEntity.getStrMemorialTime());
		holder.setText(R.id.tv_info, strTeamMemBerEntity.getStrMemorialCmt());
		NineGridlayout nineGridlayout = (NineGridlayout) holder.getView(R.id.ng_imgs);
		List<Image> images = new ArrayList<>();
		// A new list is built on every bind, so a reused row shows only this entry's images. The
		// image list must be non-null because its size is read directly, and an empty list leaves
		// the grid with no images.
		for (int i = 0; i < strTeamMemBerEntity.getStrMemorialImageAry().size(); i++) {
			Image image = new Image(strTeamMemBerEntity.getStrMemorialImageAry().get(i).getStrImageLink(),40,40);
			images.add(image);
		}
		nineGridlayout.setImagesData(images);
	}
}
