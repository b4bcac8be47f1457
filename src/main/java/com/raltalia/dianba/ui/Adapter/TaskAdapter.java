/*
 * Binds each TaskData to an item_task row. fillData first resets every optional view, because rows
 * are reused. It then shows one block for each task type whose requested count is positive, and
 * picks the action buttons. The task owner is compared with the current user's mu_id, read through
 * the static MainActivity.mainActivity, which must be set and hold user info. That comparison,
 * together with mt_state or mtd_state, decides the action buttons and the audit label.
 */
package com.raltalia.dianba.ui.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.raltalia.dianba.MainActivity;
import com.raltalia.dianba.R;
import com.raltalia.dianba.bean.TaskData;

public class TaskAdapter extends BGARecyclerViewAdapter<TaskData> {

    public TaskAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_task);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TaskData model) {
        // 绑定数据到控件
        helper.setVisibility(R.id.tv_timertip, View.GONE);
        helper.setVisibility(R.id.ll_dz, View.GONE);
        helper.setVisibility(R.id.ll_pl, View.GONE);
        helper.setVisibility(R.id.ll_zf, View.GONE);
        helper.setVisibility(R.id.ll_gz, View.GONE);
        helper.setVisibility(R.id.ll_note, View.GONE);
        helper.setVisibility(R.id.ll_note_line, View.GONE);
        helper.setVisibility(R.id.btn_lingqu, View.GONE);
        helper.setVisibility(R.id.btn_ywc, View.GONE);
        helper.setVisibility(R.id.btn_qwc, View.GONE);
        helper.setVisibility(R.id.btn_jiesu, View.GONE);
        helper.setVisibility(R.id.tv_audit, View.GONE);
        helper.setText(R.id.btn_qwc, "去完成");
        helper.setText(R.id.tv_note, "");

        // Only the 点赞 and 关注 blocks add to this heading; 评论 and 转发 do not.
        String typename = "";

        // An empty count skips the block; any other value must parse as an integer. Remaining is
        // the requested count minus the _jxz count, so "10" and "3" show 剩余:7.
        if (!model.getMt_dianzan().equals("")) {
            if (Integer.parseInt(model.getMt_dianzan()) > 0) {
                typename += "点赞";
                int hascnt = Integer.parseInt(model.getMt_dianzan()) - Integer.parseInt(model.getMt_dianzan_jxz());
                helper.setText(R.id.tv_dz_num, "需求量:" + model.getMt_dianzan() + "；剩余:" + hascnt);
                helper.setText(R.id.tv_dz_price, "预赚:￥" + model.getMt_dianzan_price());
                helper.setVisibility(R.id.ll_dz, View.VISIBLE);
            }
        }

        if (!model.getMt_pinglun().equals("")) {
            if (Integer.parseInt(model.getMt_pinglun()) > 0) {
                int hascnt = Integer.parseInt(model.getMt_pinglun()) - Integer.parseInt(model.getMt_pinglun_jxz());
                helper.setText(R.id.tv_pl_num, "需求量:" + model.getMt_pinglun() + "；剩余:" + hascnt);
                helper.setText(R.id.tv_pl_price, "预赚:￥" + model.getMt_pinglun_price());
                helper.setVisibility(R.id.ll_pl, View.VISIBLE);
            }
        }

        if (!model.getMt_zhuanfa().equals("")) {
            if (Integer.parseInt(model.getMt_zhuanfa()) > 0) {
                int hascnt = Integer.parseInt(model.getMt_zhuanfa()) - Integer.parseInt(model.getMt_zhuanfa_jxz());
                helper.setText(R.id.tv_zf_num, "需求量:" + model.getMt_zhuanfa() + "；剩余:" + hascnt);
                helper.setText(R.id.tv_zf_price, "预赚:￥" + model.getMt_zhuanfa_price());
                helper.setVisibility(R.id.ll_zf, View.VISIBLE);
            }
        }

        if (!model.getMt_guanzhu().equals("")) {
            if (Integer.parseInt(model.getMt_guanzhu()) > 0) {
                // The "+" is added only when a name is already present, so both types give
                // "点赞+关注".
                typename += typename.equals("") ? "" : "+";
                typename += "关注";
                int hascnt = Integer.parseInt(model.getMt_guanzhu()) - Integer.parseInt(model.getMt_guanzhu_jxz());
                helper.setText(R.id.tv_gz_num, "需求量:" + model.getMt_guanzhu() + "；剩余:" + hascnt);
                helper.setText(R.id.tv_gz_price, "预赚:￥" + model.getMt_guanzhu_price());
                helper.setVisibility(R.id.ll_gz, View.VISIBLE);
            }
        }
        helper.setText(R.id.tv_statename,typename) ;
        // Assumes getMt_note never returns null; an empty note keeps the note row hidden.
        if(model.getMt_note().length()>0){
            helper.setVisibility(R.id.ll_note, View.VISIBLE);
            helper.setText(R.id.tv_note, model.getMt_note());
            helper.setVisibility(R.id.ll_note_line, View.VISIBLE);
        }
        //可以领取的 非我发布,我没有领取
        if (model.getMtd_state().equals("") && !model.getMt_mu_id().equals(MainActivity.mainActivity.getUserinfoData().getMu_id())) {
            helper.setVisibility(R.id.btn_lingqu, View.VISIBLE);
        }
        //我的中已经领取任务
        else if (model.getMtd_state().equals("0") && !model.getMt_mu_id().equals(MainActivity.mainActivity.getUserinfoData().getMu_id())) {
            helper.setVisibility(R.id.btn_ywc, View.VISIBLE);
            helper.setVisibility(R.id.btn_qwc, View.VISIBLE);
        }
        else {
            helper.setText(R.id.btn_qwc, "查看");
            helper.setVisibility(R.id.btn_qwc, View.VISIBLE);
        }

        //任务是自己创建的并且是进行中的,可以结束
        if (model.getMt_mu_id().equals(MainActivity.mainActivity.getUserinfoData().getMu_id())) {
            if(model.getMt_state().equals("1"))  helper.setVisibility(R.id.btn_jiesu, View.VISIBLE);
        }

        //设置审核状态
        if(model.getMt_mu_id().equals(MainActivity.mainActivity.getUserinfoData().getMu_id())){
            if(model.getMt_state().equals("-1")){
                helper.setVisibility(R.id.ll_note,View.VISIBLE) ;
                helper.setVisibility(R.id.tv_audit,View.VISIBLE) ;
                helper.setText(R.id.tv_audit,"审核不通过") ;
                helper.setVisibility(R.id.ll_note_line, View.VISIBLE);
            }
            if(model.getMt_state().equals("2")){
                helper.setVisibility(R.id.ll_note,View.VISIBLE) ;
                helper.setVisibility(R.id.tv_audit,View.VISIBLE) ;
                helper.setText(R.id.tv_audit,"已完成") ;
                helper.setVisibility(R.id.ll_note_line, View.VISIBLE);
            }
            if(model.getMt_state().equals("1")){
                helper.setVisibility(R.id.ll_note,View.VISIBLE) ;
                helper.setVisibility(R.id.tv_audit,View.VISIBLE) ;
                helper.setText(R.id.tv_audit,"进行中") ;
                helper.setVisibility(R.id.ll_note_line, View.VISIBLE);
            }
            //已结束
            if(model.getMt_state().equals("3")){
                helper.setVisibility(R.id.ll_note,View.VISIBLE) ;
                helper.setVisibility(R.id.tv_audit,View.VISIBLE) ;
                helper.setText(R.id.tv_audit,"已结束") ;
                helper.setVisibility(R.id.ll_note_line, View.VISIBLE);
            }
        }else{
            //我已完成未审核
            if(model.getMtd_state().equals("1")){
                helper.setVisibility(R.id.ll_note,View.VISIBLE) ;
                helper.setVisibility(R.id.tv_audit,View.VISIBLE) ;
                helper.setText(R.id.tv_audit,"已完成,待审核") ;
                helper.setVisibility(R.id.ll_note_line, View.VISIBLE);
            }
            //我已完成并审核通过
            if(model.getMtd_state().equals("2")){
                helper.setVisibility(R.id.ll_note,View.VISIBLE) ;
                helper.setVisibility(R.id.tv_audit,View.VISIBLE) ;
                helper.setText(R.id.tv_audit,"已完成") ;
                helper.setVisibility(R.id.ll_note_line, View.VISIBLE);
            }
            //我完成后审核未通过
            if(model.getMtd_state().equals("3")){
                helper.setVisibility(R.id.ll_note,View.VISIBLE) ;
                helper.setVisibility(R.id.tv_audit,View.VISIBLE) ;
                helper.setText(R.id.tv_audit,"审核未通过") ;
                helper.setVisibility(R.id.ll_note_line, View.VISIBLE);
            }
        }

        // Routes taps on these four buttons to the item-child click listener set on the adapter.
        helper.setItemChildClickListener(R.id.btn_lingqu);//点击事件
        helper.setItemChildClickListener(R.id.btn_ywc);//点击事件
        helper.setItemChildClickListener(R.id.btn_qwc);//点击事件
        helper.setItemChildClickListener(R.id.btn_jiesu);//点击事件
    }
}
