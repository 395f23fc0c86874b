/*
 * Fills one item_startup_project row for each followed project: the name, a combined region,
 * funding and stage line, the credit line after "融资", a description, the date, categories and a
 * logo. The region, funding and stage strings are joined through ToolTypefaceOrder.getTypeface,
 * and so are up to three category names. The logo is loaded from its URL with Glide.
 */
package com.quarevio.lbjhinvestment.fragment.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.mine.model.ProjectListModel;
import com.quarevio.lbjhinvestment.utils.ToolTypefaceOrder;

import java.util.List;

public class AttentionProjectAdapter extends CommonAdapter<ProjectListModel.ProjectListModelData> {

	public AttentionProjectAdapter(Context context, List<ProjectListModel.ProjectListModelData> datas) {
		super(context, datas);
	}

	@Override
	public void convert(ViewHolder holder, ProjectListModel.ProjectListModelData entiy, int mPosition) {
		holder.setText(R.id.tv_project_name, entiy.getStrProjName());
		
		String regionTemp = entiy.getStrProjLoc();//地域
		String fundingTemp = entiy.getStrProjMoeryStatus();//融资状态
		String stageTemp = entiy.getStrProjStatus();//项目阶段
		holder.setText(R.id.tv_project_status, ToolTypefaceOrder.getTypeface(regionTemp, fundingTemp, stageTemp));
		
		// Example: a credit line of "500万" shows as "融资500万".
		holder.setText(R.id.tv_financing_status,"融资"+ entiy.getStrCreditLine());
		String descriptTemp = entiy.getStrProjTraitInfo();//描述
		holder.setText(R.id.tv_project_desc, ToolTypefaceOrder.getTypeface(descriptTemp));
		
		holder.setText(R.id.tv_project_date, entiy.getStrProjRegTime());
		//返回的是几级ID,目录数量
		holder.setText(R.id.tv_project_category, "");
		// The number of category names decides which getTypeface overload is used: three, two or
		// one.
		if (entiy.getStrProjDirAry().size() ==3) {
			String c1 = entiy.getStrProjDirAry().get(0).getStrProjDirTempName();
			String c2 = entiy.getStrProjDirAry().get(1).getStrProjDirTempName();
			String c3 = entiy.getStrProjDirAry().get(2).getStrProjDirTempName();
			holder.setText(R.id.tv_project_category,ToolTypefaceOrder.getTypeface(c1, c2, c3));
		} else if (entiy.getStrProjDirAry().size() ==2) {
			String c1 = entiy.getStrProjDirAry().get(0).getStrProjDirTempName();
			String c2 = entiy.getStrProjDirAry().get(1).getStrProjDirTempName();
			holder.setText(R.id.tv_project_category,ToolTypefaceOrder.getTypeface(c1, c2));
		} else if (entiy.getStrProjDirAry().size() ==1) {
			String c1 = entiy.getStrProjDirAry().get(0).getStrProjDirTempName();
			holder.setText(R.id.tv_project_category,ToolTypefaceOrder.getTypeface(c1));
		}else if (entiy.getStrProjDirAry().size() ==0) {
			// An empty category list shows "暂无" instead of a blank.
			holder.setText(R.id.tv_project_category,"暂无");
		}
		
		// Glide loads the logo URL into the row's iv_project view, using this adapter's context.
		Glide.with(mContext).load(entiy.getStrProjLogon()).into((ImageView)holder.getView(R.id.iv_project));
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.item_startup_project;
	}

}
