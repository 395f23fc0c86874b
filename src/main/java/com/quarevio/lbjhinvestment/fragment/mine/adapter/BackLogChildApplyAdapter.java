/*
 * Fills one fragment_backlog_child_apply row for each entry application: the name, owner, remark,
 * a title such as "[X]入驻申请" for project X, an icon loaded through ToolImageloader, and a status
 * badge. A status of "1" shows my_agree, "-1" shows my_refuse and "0" shows examine2. Any other
 * value leaves the badge as it was.
 */
package com.quarevio.lbjhinvestment.fragment.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.mine.model.BacklogChildApplyModel;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

import java.util.List;

public class BackLogChildApplyAdapter extends CommonAdapter<BacklogChildApplyModel.BacklogChildApplyModelData.BacklogChildApplyModelDataItem> {

	public BackLogChildApplyAdapter(Context context, List<BacklogChildApplyModel.BacklogChildApplyModelData.BacklogChildApplyModelDataItem> datas) {
		super(context, datas);
	}

	@Override
	public void convert(ViewHolder holder, BacklogChildApplyModel.BacklogChildApplyModelData.BacklogChildApplyModelDataItem entiy, int mPosition) {
		holder.setText(R.id.tv_name, entiy.getStrEntrepResName());
		holder.setText(R.id.tv_uesr, entiy.getStrEntrepResOwner());
		holder.setText(R.id.tv_desc, entiy.getStrEntrepResRemark());
		holder.setText(R.id.tv_title_info, "["+entiy.getStrProjName()+"]" + "入驻申请");
		// A new ToolImageloader is made for each bound row and loads the icon URL over HTTP into
		// iv_icon.
		new ToolImageloader(mContext).loadingHttp(entiy.getStrEntrepResImg(), (ImageView) holder.getView(R.id.iv_icon));
		if ("1".equals(entiy.getStrEntrepResStatus())){
			((ImageView)holder.getView(R.id.iv_state)).setImageResource(R.drawable.my_agree);
		}else if ("-1".equals(entiy.getStrEntrepResStatus())){
			((ImageView)holder.getView(R.id.iv_state)).setImageResource(R.drawable.my_refuse);
		}else if ("0".equals(entiy.getStrEntrepResStatus())){
			((ImageView)holder.getView(R.id.iv_state)).setImageResource(R.drawable.examine2);
		}
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.fragment_backlog_child_apply;
	}


}
