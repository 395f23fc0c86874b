/*
 * Binds each project summary entity to one list row. convert copies the name, description and
 * registration time straight into text views, and shows what ToolTypefaceOrder.getTypeface returns
 * for strProjLoc, strProjMoeryStatus and strProjStatus. It builds the category text from the
 * entity's Item list and hands strProjLogon to the image loader for the row's image view. The
 * constructor passes the context and list to CommonAdapter unchanged.
 */
package com.quarevio.lbjhinvestment.fragment.project;

import android.content.Context;
import android.widget.ImageView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolTypefaceOrder;

import java.util.List;

public class ProjectAdapter extends CommonAdapter<NetDiscoverProject.CtUserProjectItemEntity> {

    public ProjectAdapter(Context context, List<NetDiscoverProject.CtUserProjectItemEntity> datas) {
        super(context, datas);
    }

    /**
     * Called with the entity for one row; each call sets all six text views and the image view, so
     * nothing from an earlier entity remains in them.
     */
    @Override
    public void convert(ViewHolder holder, NetDiscoverProject.CtUserProjectItemEntity entiy, int position) {
        holder.setText(R.id.tv_project_name, entiy.getStrProjName());
        holder.setText(R.id.tv_project_status, ToolTypefaceOrder.getTypeface(entiy.getStrProjLoc(),entiy.getStrProjMoeryStatus(),entiy.getStrProjStatus()));
        // Plain string concatenation: "500" shows as the prefix followed by 500, and a null credit
        // line shows the prefix followed by the word null.
        holder.setText(R.id.tv_financing_status, "融资" + entiy.getStrCreditLine());
        holder.setText(R.id.tv_project_desc, entiy.getStrProjDescInfo());
        holder.setText(R.id.tv_project_date, entiy.getStrProjRegTime());
        // A null list skips every branch, so the category view is left blank.
        holder.setText(R.id.tv_project_category, "");
        if(entiy.getStrProjDirAry() !=null){

            // Only sizes 0 to 3 are handled, with names passed in list order. A list of four or
            // more leaves the category view blank.
            if(entiy.getStrProjDirAry().size() ==3){
                holder.setText(R.id.tv_project_category, ToolTypefaceOrder.getTypeface(entiy.getStrProjDirAry().get(0).getStrProjDirTempName(),entiy.getStrProjDirAry().get(1).getStrProjDirTempName(),entiy.getStrProjDirAry().get(2).getStrProjDirTempName()));
            }else if(entiy.getStrProjDirAry().size() ==2){
                holder.setText(R.id.tv_project_category, ToolTypefaceOrder.getTypeface(entiy.getStrProjDirAry().get(0).getStrProjDirTempName(),entiy.getStrProjDirAry().get(1).getStrProjDirTempName()));
            }else if(entiy.getStrProjDirAry().size() ==1){
                holder.setText(R.id.tv_project_category, ToolTypefaceOrder.getTypeface(entiy.getStrProjDirAry().get(0).getStrProjDirTempName()));
            }else if(entiy.getStrProjDirAry().size() ==0){
                // An empty list shows this placeholder text instead of the blank left for a null
                // list.
                holder.setText(R.id.tv_project_category,  "暂无");
            }
        }
        // mContext is inherited from CommonAdapter; the image options are built from the
        // img_project drawable and applied to this row's image view.
        ToolImageloader.getImageLoader(mContext).displayImage(entiy.getStrProjLogon(), (ImageView) holder.getView(R.id.iv_project),ToolImageloader.getNorOption(R.drawable.img_project));


    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_startup_project;
    }

}
