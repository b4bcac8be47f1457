/*
 * Binds each OrderListData to an item_order row in a RecyclerView list. fillData fills the store
 * and destination details, then builds a deadline tip from the reservation date and remaining-time
 * string. It picks one of two layouts from the dor_state value. For the accepted-order layout,
 * vo_state chooses between the pickup and delivery buttons. The last step registers five child
 * views for click handling.
 */
package com.raltalia.dianba.ui.Adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.raltalia.dianba.R;
import com.raltalia.dianba.bean.OrderListData;
import com.raltalia.dianba.util.DateUtil;
import com.raltalia.dianba.util.PubFunction;

import java.text.DecimalFormat;

public class MainAdapter extends BGARecyclerViewAdapter<OrderListData> {

    public MainAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_order);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, OrderListData model) {
        // 绑定数据到控件
        Log.d("zhiyong", "fillData,orderno: " + model.getVo_no());

        DecimalFormat df = new DecimalFormat("0.00");

        // The date string must be at least 16 characters long, or substring throws. If it contains
        // today's string, only the five characters from index 11 are shown. Otherwise the eleven
        // characters from index 5 are shown.
        String tmpdate = model.getVo_reservation_date();
        String sendtime = "";
        if (tmpdate.indexOf(DateUtil.getTodayStr()) > -1) {
            sendtime = tmpdate.substring(11, 16);
        } else {
            sendtime = tmpdate.substring(5, 16);
        }

        helper.setText(R.id.tv_sname, model.getStore_Name());
        helper.setText(R.id.tv_sdistance, PubFunction.formatDistinct(model.getStore_far()));
        helper.setText(R.id.tv_saddr, model.getStore_Address());

        helper.setText(R.id.tv_ename, model.getVo_name());
        helper.setText(R.id.tv_edistance, PubFunction.formatDistinct(model.getVo_far()));
        helper.setText(R.id.tv_eaddr, model.getVo_addr());
        helper.setText(R.id.tv_timertip, sendtime + "前送达");

        //计算剩余时间
        if (model.getRemainingTimer().length() <= 4) {
            String strTimerTip = "";
            if (model.getRemainingTimer().indexOf("-") > -1) {
                strTimerTip = ",剩余" + model.getRemainingTimer().replace("-", "") + "分钟";
            } else {
                strTimerTip = "已超时";
            }
            helper.setText(R.id.tv_timertip, sendtime + "前送达" + strTimerTip);
        }

        helper.setText(R.id.tv_freight,"￥"+ model.getVo_freight())  ;
        helper.setText(R.id.tv_note,model.getVo_note()) ;
        // Default label; it is replaced only when vo_state is "2" or "4" below.
        helper.setText(R.id.tv_statename,"(待接单)") ;

        // An empty dor_state maps to -100, which selects the not-yet-accepted layout. Any other
        // value must parse as an integer, or Integer.valueOf throws NumberFormatException.
        int dorState = model.getDor_state().equals("") ? -100 : Integer.valueOf(model.getDor_state());
        if (dorState >= 0) {
            helper.setVisibility(R.id.ll_state_jd, View.GONE);
            helper.setVisibility(R.id.ll_state_yjd, View.VISIBLE);
            //待取货
            if (model.getVo_state().equals("2")) {
                helper.setVisibility(R.id.btn_quhuo, View.VISIBLE);
                helper.setVisibility(R.id.btn_songda, View.GONE);
                helper.setText(R.id.tv_statename,"(待取货)") ;
                // An empty or "0" daily serial leaves the button text from the layout. If
                // dor_confirm is "0", the button shows a red confirm prompt in 13sp text. Any
                // other value shows a normal pickup label in 16sp.
                if(!model.getVo_today_orderxh().equals("") && !model.getVo_today_orderxh().equals("0")){
                    if(model.getDor_confirm().equals("0")){
                        helper.setText(R.id.btn_quhuo, "确认接单 #"+model.getVo_today_orderxh()+"(未确认将自动取消)");
                        helper.setBackgroundRes(R.id.btn_quhuo, R.drawable.button_radius_red) ;
                        helper.setTextSizeSp(R.id.btn_quhuo,13);
                    }else{
                        helper.setText(R.id.btn_quhuo, "取货 #"+model.getVo_today_orderxh());
                        helper.setBackgroundRes(R.id.btn_quhuo, R.drawable.button_radius);
                        helper.setTextSizeSp(R.id.btn_quhuo,16);
                    }
                }
            }
            //配送中
            else if (model.getVo_state().equals("4")) {
                helper.setVisibility(R.id.btn_quhuo, View.GONE);
                helper.setVisibility(R.id.btn_songda, View.VISIBLE);
                helper.setText(R.id.tv_statename,"(配送中)") ;
                if(!model.getVo_today_orderxh().equals("") && !model.getVo_today_orderxh().equals("0")){
                    helper.setText(R.id.btn_songda, "货品送达 #"+model.getVo_today_orderxh());
                }
            }
        } else {
            helper.setVisibility(R.id.ll_state_yjd, View.GONE);
            helper.setVisibility(R.id.ll_state_jd, View.VISIBLE);
        }

        // Routes taps on these child views to the item-child click listener set on the adapter.
        helper.setItemChildClickListener(R.id.btn_recorder);//点击事件
        helper.setItemChildClickListener(R.id.btn_quhuo);//点击事件
        helper.setItemChildClickListener(R.id.btn_songda);//点击事件
        helper.setItemChildClickListener(R.id.btn_cancle);//点击事件
        helper.setItemChildClickListener(R.id.ll_orderaddress);//点击事件
    }
}
