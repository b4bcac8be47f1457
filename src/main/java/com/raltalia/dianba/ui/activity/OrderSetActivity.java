/*
 * Shows and edits one UserSetData record, using two panels where the "type" extra decides which
 * one is visible. initView fills three label lists, builds a single-column picker over each, and
 * then asks the presenter for the stored settings. getUserSetResult keeps the first returned
 * record and syncs the switches, labels and preselected picker rows from it. Each picker choice,
 * switch click or returned map result changes one field of that record and calls submitUserSet,
 * which sends the whole record again. Until the record has arrived, clicks that would edit it get
 * a toast instead.
 */
package com.raltalia.dianba.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseActivity;
import com.raltalia.dianba.bean.UserSetData;
import com.raltalia.dianba.mvp.contract.OrderSetContract;
import com.raltalia.dianba.mvp.model.OrderSetModel;
import com.raltalia.dianba.mvp.presenter.OrderSetPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderSetActivity extends BaseActivity<OrderSetPresenter> implements OrderSetContract.View{

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.nest_item)
    TextView nestItem;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switchViewControl)
    SwitchView switchViewControl;
    @BindView(R.id.ll_timerset)
    LinearLayout llTimerset;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_timerset)
    TextView tvTimerset;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    @BindView(R.id.ll_setstore)
    LinearLayout llSetstore;
    @BindView(R.id.ll_blacklist)
    LinearLayout llBlacklist;
    @BindView(R.id.switchNeworder)
    SwitchView switchNeworder;
    @BindView(R.id.switchOvertime)
    SwitchView switchOvertime;
    @BindView(R.id.ll_orderset)
    LinearLayout llOrderset;
    @BindView(R.id.ll_voiceset)
    LinearLayout llVoiceset;
    /**
     * Built in initView; onViewClicked null-checks them in case a row is tapped before they exist.
     */
    private OptionsPickerView optionsTimer;
    private OptionsPickerView optionsDistance;
    private OptionsPickerView optionsMoney;
    /**
     * Labels shown in the pickers; the picker handlers derive the stored value by stripping the
     * prefix and suffix from the chosen label, so every label must keep that exact format.
     */
    List<String> TimrArrays = new ArrayList<String>();
    List<String> DistanceArrays = new ArrayList<String>();
    List<String> MoneyArrays = new ArrayList<String>();
    /**
     * Null until getUserSetResult runs; every edit path writes into this one object and resubmits
     * it.
     */
    UserSetData userSetData;
    OrderSetModel orderSetModel = new OrderSetModel();
    /**
     * initView and submitUserSet both use this instance, which is constructed with this activity
     * as its view.
     */
    OrderSetPresenter orderSetPresenter = new OrderSetPresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // "0" shows the order panel; any other value shows the voice panel and sets the other
        // title.
        String type = getIntent().getStringExtra("type");
        if (type.equals("0")){
            llOrderset.setVisibility(View.VISIBLE);
            llVoiceset.setVisibility(View.GONE);
            tvTitle.setText("自动接单设置");
        }else{
            llOrderset.setVisibility(View.GONE);
            llVoiceset.setVisibility(View.VISIBLE);
            tvTitle.setText("语音提醒设置");
        }
        toolbar.setNavigationOnClickListener(v -> finish());
        TimrArrays.add("不限");
        TimrArrays.add("大于30分钟");
        TimrArrays.add("大于60分钟");
        TimrArrays.add("大于120分钟");
        // options1 is the chosen row. The first label is stored as "-10000"; any other label is
        // stripped to its number, for example the row "大于30分钟" becomes "30". The record is then
        // submitted at once.
        optionsTimer = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            tvTimerset.setText(TimrArrays.get(options1));
            if (TimrArrays.get(options1).equals("不限")){
                userSetData.setDus_order_timer("-10000");
            }else{
                userSetData.setDus_order_timer(TimrArrays.get(options1).replace("大于","").replace("分钟",""));
            }
            submitUserSet();
        })
                .setTitleText("时间范围")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions(0)
                .build();
        // A single list gives a one-column picker, so only options1 carries meaning in the
        // handler.
        optionsTimer.setPicker(TimrArrays);//一级选择器

        MoneyArrays.add("不限");
        MoneyArrays.add("大于5元");
        MoneyArrays.add("大于10元");
        MoneyArrays.add("大于20元");
        MoneyArrays.add("大于50元");
        // Row 0 stores "0", and any other row is stripped to its number, for example "大于20元"
        // becomes "20".
        optionsMoney = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            tvMoney.setText(MoneyArrays.get(options1));
            if (options1==0){
                userSetData.setDus_money_lowest("0");
            }else{
                userSetData.setDus_money_lowest(MoneyArrays.get(options1).replace("大于","").replace("元",""));
            }
            submitUserSet();
        })
                .setTitleText("最低佣金")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions(0)
                .build();
        optionsMoney.setPicker(MoneyArrays);//一级选择器


        DistanceArrays.add("3公里之内");
        DistanceArrays.add("5公里之内");
        DistanceArrays.add("8公里之内");
        DistanceArrays.add("10公里之内");
        DistanceArrays.add("12公里之内");
        DistanceArrays.add("15公里之内");
        DistanceArrays.add("不限");
        // The last row stores "10000", which getUserSetResult reads back as unlimited because of
        // its >= 10000 test. Other rows are stripped, for example "8公里之内" becomes "8".
        optionsDistance = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            tvDistance.setText(DistanceArrays.get(options1));
            if (DistanceArrays.get(options1).equals("不限")){
                userSetData.setDus_distance("10000");
            }else{
                userSetData.setDus_distance(DistanceArrays.get(options1).replace("公里之内",""));
            }
            submitUserSet();
        })
                .setTitleText("商家与消费者之间距离")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setLineSpacingMultiplier(1.8f)
                .setSelectOptions(0)
                .build();
        optionsDistance.setPicker(DistanceArrays);//一级选择器
        // The fetch comes after all three pickers exist, because getUserSetResult calls
        // setSelectOptions on each of them.
        orderSetPresenter.getUserSet();
    }

    /**
     * Puts the whole current record into the model, hands the model to the presenter and submits,
     * so every change resends all fields and not only the one that was edited.
     */
    private void submitUserSet(){
        orderSetModel.setUserSetData(userSetData);
        orderSetPresenter.setModel(orderSetModel);
        orderSetPresenter.submitUserSet();
    }

    /**
     * Handles the three switches, the three picker rows and the two web rows. The switch and
     * picker cases need userSetData; the picker rows only open a picker, and the record is
     * submitted later from the picker handler.
     */
    @OnClick({R.id.ll_distance,
            R.id.ll_setstore,
            R.id.ll_blacklist,
            R.id.ll_money,
            R.id.switchOvertime,
            R.id.switchNeworder,
            R.id.ll_timerset,
            R.id.switchViewControl})
    public void onViewClicked(View view) {
        // 设置读回之前不能修改
        if (userSetData == null && view.getId() != R.id.ll_setstore && view.getId() != R.id.ll_blacklist) {
            // The store and blacklist rows never touch userSetData, so only the other ids are
            // blocked while the settings are still loading.
            showToast("正在读取设置,请稍候");
            return;
        }
        switch (view.getId()) {
            case R.id.switchViewControl:
                // Reads the switch's current state and stores an opened switch as "1" and a closed
                // one as "0", then submits the record.
                if (switchViewControl.isOpened()){
                    userSetData.setDus_order_auto("1");
                }else{
                    userSetData.setDus_order_auto("0");
                }
                submitUserSet();
                break;
            case R.id.switchOvertime:
                if (switchOvertime.isOpened()){
                    userSetData.setDus_voice_overtime("1");
                }else{
                    userSetData.setDus_voice_overtime("0");
                }
                submitUserSet();
                break;
            case R.id.switchNeworder:
                if (switchNeworder.isOpened()){
                    userSetData.setDus_voice_neworder("1");
                }else{
                    userSetData.setDus_voice_neworder("0");
                }
                submitUserSet();
                break;
            case R.id.ll_timerset:
                // Opening the picker changes nothing yet; the field is only written when the user
                // confirms a row.
                if (optionsTimer != null) {
                    optionsTimer.show();
                }
                break;
            case R.id.ll_money:
                if (optionsMoney != null) {
                    optionsMoney.show();
                }
                break;
            case R.id.ll_distance:
                if (optionsDistance != null) {
                    optionsDistance.show();
                }
                break;
            case R.id.ll_setstore:
                // Both web rows start WebViewActivity with a page address under the "basebean"
                // key, and the two addresses differ only in their refType value.
                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("basebean", "http://203.0.113.10:8099//ddp/ddpAppCarousel.ashx?refType=mystorelist");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_blacklist:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("basebean", "http://203.0.113.10:8099//ddp/ddpAppCarousel.ashx?refType=mystorelistblack");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with non-null data is handled. The center coordinates and the
        // distance from the extras replace the record's fields, the distance label is rebuilt from
        // the new value, and the record is resubmitted.
        if (requestCode == 10001&&data!=null) {
            Bundle bundle = data.getExtras();
            userSetData.setDus_center_lat(bundle.getString("center_lat"));
            userSetData.setDus_center_lng(bundle.getString("center_lng"));
            userSetData.setDus_distance(bundle.getString("distance"));
            tvDistance.setText("附近"+userSetData.getDus_distance()+"公里之内");
            submitUserSet();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_set;
    }

    @Override
    public void getUserSetResult(List<UserSetData> userSetDataList) {
        // Only the first record is used, so the list must hold at least one entry.
        userSetData = userSetDataList.get(0);
        // A switch is only ever set opened here; for any value other than "1" it keeps its current
        // state.
        if (userSetData.getDus_order_auto().equals("1")){
            switchViewControl.setOpened(true);
        }
        if (userSetData.getDus_voice_neworder().equals("1")){
            switchNeworder.setOpened(true);
        }
        if (userSetData.getDus_voice_overtime().equals("1")){
            switchOvertime.setOpened(true);
        }
        // The timer must parse as an int. Zero or below, including the stored "-10000", shows the
        // unlimited label; for example "60" shows "大于60分钟".
        if (Integer.parseInt(userSetData.getDus_order_timer())<=0){
            tvTimerset.setText("不限");
        }else{
            tvTimerset.setText("大于"+userSetData.getDus_order_timer()+"分钟");
        }
        // The distance must parse as an int, and any value of 10000 or more shows as unlimited.
        if (Integer.parseInt(userSetData.getDus_distance())>=10000){
            tvDistance.setText("不限");
        }else{
            tvDistance.setText(userSetData.getDus_distance()+"公里之内");
        }
        // The lowest amount is parsed as a float but displayed as the raw string, so "5.00" shows
        // "大于5.00元".
        if (Float.valueOf(userSetData.getDus_money_lowest())<=0){
            tvMoney.setText("不限");
        }else {
            tvMoney.setText("大于" + userSetData.getDus_money_lowest() + "元");
        }
        // The index chooses each picker's preselected row. The timer switch has no default case,
        // so an unmatched timer keeps the initial 0.
        int index = 0;
        switch (userSetData.getDus_order_timer()){
            case "-10000":
                index = 0;
                break;
            case "30":
                index = 1;
                break;
            case "60":
                index = 2;
                break;
            case "120":
                index = 3;
                break;
            case "180":
                index = 4;
                break;
        }
        optionsTimer.setSelectOptions(index);
        // Money values are matched as two-decimal strings, for example "10.00" selects row 2, and
        // any other string falls to row 0.
        switch (userSetData.getDus_money_lowest()){
            case "5.00":
                index = 1;
                break;
            case "10.00":
                index = 2;
                break;
            case "20.00":
                index = 3;
                break;
            case "50.00":
                index = 4;
                break;
            default:
                index = 0;
                break;
        }
        optionsMoney.setSelectOptions(index);
        // an unknown distance selects the first entry
        switch (userSetData.getDus_distance()){
            case "3":
                index = 0;
                break;
            case "5":
                index = 1;
                break;
            case "8":
                index = 2;
                break;
            case "10":
                index = 3;
                break;
            case "12":
                index = 4;
                break;
            case "15":
                index = 5;
                break;
            // "10000" is the value the last row stores, so it selects row 6, the unlimited entry.
            case "10000":
                index = 6;
                break;
            default:
                index = 0;
                break;
        }
        optionsDistance.setSelectOptions(index);
    }

    @Override
    public void submitUserSetResult(int code, String msg, Object data) {

    }
}
