/*
 * Builds a paid task order from two optional sections, each with a count, a unit price and a link,
 * plus a note and a platform choice. It keeps a running total in tvPaymoney and posts the order to
 * the server. One shared TextWatcher on the four count and price fields reruns calcMoney on every
 * edit; the two switches show or hide their rows and also recompute. submitInfo validates only the
 * enabled sections against minimum prices from MainActivity.mainActivity's SystemSetData, then
 * sends the request through RxService and keeps its Disposable so onDestroyView can cancel it.
 * Settings, the balance and the user-info refresh all come through that static
 * MainActivity.mainActivity.
 */
package com.raltalia.dianba.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ch.ielse.view.SwitchView;

import com.raltalia.dianba.MainActivity;
import com.raltalia.dianba.R;
import com.raltalia.dianba.base.BaseConfig;
import com.raltalia.dianba.base.BaseEntity;
import com.raltalia.dianba.base.BaseFragment;
import com.raltalia.dianba.bean.SystemSetData;
import com.raltalia.dianba.http.APIFunction;
import com.raltalia.dianba.http.ApiConstant;
import com.raltalia.dianba.http.RxService;
import com.raltalia.dianba.ui.activity.WebViewActivity;
import com.raltalia.dianba.util.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class IssueFragment extends BaseFragment {

    @BindView(R.id.tv_top_left_btn)
    TextView tvTopLeftBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_top_right_btn)
    TextView tvTopRightBtn;
    @BindView(R.id.tv_jiaocheng)
    TextView tvJiaocheng;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.rdb_douyin)
    RadioButton rdbDouyin;
    @BindView(R.id.rdb_kuaishou)
    RadioButton rdbKuaishou;
    @BindView(R.id.checkdz)
    SwitchView checkdz;
    @BindView(R.id.et_dz_price)
    EditText etDzPrice;
    @BindView(R.id.et_dz_num)
    EditText etDzNum;
    @BindView(R.id.et_video)
    EditText etVideo;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.et_gz_video)
    EditText etGzVideo;
    @BindView(R.id.checkgz)
    SwitchView checkgz;
    @BindView(R.id.et_gz_price)
    EditText etGzPrice;
    @BindView(R.id.et_gz_num)
    EditText etGzNum;
    @BindView(R.id.tv_paymoney)
    TextView tvPaymoney;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.login_OK)
    Button loginOK;
    @BindView(R.id.ll_dz_num)
    LinearLayout llDzNum;
    @BindView(R.id.ll_dz_price)
    LinearLayout llDzPrice;
    @BindView(R.id.ll_dz_video)
    LinearLayout llDzVideo;
    @BindView(R.id.ll_gz_num)
    LinearLayout llGzNum;
    @BindView(R.id.ll_gz_price)
    LinearLayout llGzPrice;
    @BindView(R.id.ll_gz_video)
    LinearLayout llGzVideo;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void finishCreateView(Bundle state) {
        tvTitle.setText("发布需求");
        // Only the count and price fields feed the total, so the link and note fields get no
        // watcher.
        etDzPrice.addTextChangedListener(textWatcher);
        etDzNum.addTextChangedListener(textWatcher);
        etGzPrice.addTextChangedListener(textWatcher);
        etGzNum.addTextChangedListener(textWatcher);

        // issueInit reads SystemSetData and user info from MainActivity.mainActivity, so both must
        // already be loaded when the view is created.
        issueInit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // submitDisposable is assigned only when a submit subscribes, so null means no request was
        // ever sent. Disposing it before unbind stops late callbacks from touching views that are
        // about to be cleared.
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        unbinder.unbind();
    }

    /**
     * The API level N requirement comes from calcMoney, which uses android.icu.text.DecimalFormat,
     * available from API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.checkdz, R.id.checkgz, R.id.tv_jiaocheng, R.id.ll_money, R.id.login_OK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkdz:
                // The branch follows the switch's current isOpened state: open shows the three
                // rows, closed hides them. The total is recomputed either way, because a closed
                // section counts as zero.
                if (checkdz.isOpened()) {
                    checkdz.setOpened(true);
                    llDzNum.setVisibility(View.VISIBLE);
                    llDzPrice.setVisibility(View.VISIBLE);
                    llDzVideo.setVisibility(View.VISIBLE);
                } else {
                    checkdz.setOpened(false);
                    llDzNum.setVisibility(View.GONE);
                    llDzPrice.setVisibility(View.GONE);
                    llDzVideo.setVisibility(View.GONE);
                }
                calcMoney();
                break;
            case R.id.checkgz:
                if (checkgz.isOpened()) {
                    checkgz.setOpened(true);
                    llGzNum.setVisibility(View.VISIBLE);
                    llGzPrice.setVisibility(View.VISIBLE);
                    llGzVideo.setVisibility(View.VISIBLE);
                } else {
                    checkgz.setOpened(false);
                    llGzNum.setVisibility(View.GONE);
                    llGzPrice.setVisibility(View.GONE);
                    llGzVideo.setVisibility(View.GONE);
                }
                calcMoney();
                break;
            case R.id.tv_jiaocheng:
                Intent it = new Intent(getActivity(), WebViewActivity.class);
                Bundle b = new Bundle();
                // Opens the tutorial page in WebViewActivity through the "basebean" extra; the
                // link-format error dialog in submitInfo opens the same page.
                b.putString("basebean", "http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=fabujiaocheng");
                it.putExtras(b);
                startActivity(it);
                break;
            case R.id.ll_money:
                // gochongzhi starts the top-up page with request code 10002, which
                // onActivityResult uses to reload user info.
                gochongzhi();
                break;
            case R.id.login_OK:
                submitInfo();
                break;
        }
    }

    //发布页面的初始化
    public void issueInit() {
        // 初始化最小点赞和关注单价
        SystemSetData systemSetData = MainActivity.mainActivity.getSystemSetData();
        // The minimums are only used for the hints here; submitInfo parses them again for
        // validation. A setting that is not a number makes Float.parseFloat throw
        // NumberFormatException.
        float mss_min_money = Float.parseFloat(systemSetData.getMss_min_money());
        float mss_min_money_gz = Float.parseFloat(systemSetData.getMss_min_money_gz());
        tvYue.setText("￥" + MainActivity.mainActivity.getUserinfoData().getMu_point());
        setEditTextHintSize(etDzPrice, "请输入点赞单价(最低" + mss_min_money + ")", 14);
        setEditTextHintSize(etGzPrice, "请输入关注单价(最低" + mss_min_money_gz + ")", 14);
    }

    //提示文字大小的方法
    public static void setEditTextHintSize(EditText editText, String text, int size) {
        // The span covers the whole text, and the true flag means size is in dip, so 14 gives a
        // 14dip hint.
        SpannableString str = new SpannableString(text);
        // 大小部分内容
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size, true);
        str.setSpan(absoluteSizeSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Passing a SpannedString keeps the span, so only the hint uses the smaller size and typed
        // text keeps the field's own size.
        editText.setHint(new SpannedString(str));
    }

    //计算输入的总金额的方法
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void calcMoney() {
        // Reads all four fields as raw text; the clean-up below decides what counts as zero before
        // anything is parsed.
        String src_dznum = etDzNum.getText().toString();
        String src_dzprice = etDzPrice.getText().toString();
        String src_gznum = etGzNum.getText().toString();
        String src_gzprice = etGzPrice.getText().toString();
        // dz_bl is used as a fraction: it is added as all_money * dz_bl and shown as dz_bl * 100
        // percent.
        float dz_bl = Float.parseFloat(MainActivity.mainActivity.getSystemSetData().getMss_task_bl());

        // A closed section is forced to zero whatever its fields still hold.
        if (!checkdz.isOpened()) {
            src_dznum = "0";
            src_dzprice = "0";
        }
        if (!checkgz.isOpened()) {
            src_gznum = "0";
            src_gzprice = "0";
        }
        // Counts that are empty or contain "." become 0, so a fractional count drops out of the
        // total. Prices become 0 only when empty or a lone ".", so "1." parses as 1.0.
        if (src_dznum.equals("") || src_dznum.indexOf(".") > -1)
            src_dznum = "0";
        if (src_dzprice.equals("") || src_dzprice.equals("."))
            src_dzprice = "0";
        if (src_gznum.equals("") || src_gznum.indexOf(".") > -1)
            src_gznum = "0";
        if (src_gzprice.equals("") || src_gzprice.equals("."))
            src_gzprice = "0";
        // Works in hundredths. Example: like price 0.5, count 100, follow section off gives
        // 0.5*100*100 = 5000; a rate of 0.1 makes 5000+500 = 5500, and /100 shows
        // "￥55.00(50.00+平台10.00%)".
        Double all_money = Double.parseDouble(src_dzprice) * 100 * Double.parseDouble(src_dznum) +
                Double.parseDouble(src_gzprice) * 100 * Double.parseDouble(src_gznum);
        DecimalFormat df = new DecimalFormat("0.00");
        // mon_tmp keeps the subtotal before the fee is added, because all_money is overwritten
        // next; it is parsed again and divided by 100 for the amount in brackets.
        String mon_tmp = df.format(all_money);
        all_money = all_money + all_money * dz_bl;
        all_money = all_money / 100;
        tvPaymoney.setText("￥" + df.format(all_money) + "(" + df.format(Double.parseDouble(mon_tmp) / 100) + "+平台" + df.format(dz_bl * 100) + "%)");
        // The cached balance is re-read on every recalculation rather than only once in issueInit.
        tvYue.setText("￥" + MainActivity.mainActivity.getUserinfoData().getMu_point());

    }

    /**
     * Only afterTextChanged does work. It also fires for programmatic setText, so clearInput
     * triggers a recalculation for each of the four watched fields.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void afterTextChanged(Editable editable) {
            calcMoney();
        }
    };

    //清空数据
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void clearInput() {
        etDzNum.setText("");
        etDzPrice.setText("");
        etGzNum.setText("");
        etGzPrice.setText("");
        etVideo.setText("");
        etNote.setText("");
        etGzVideo.setText("");
        // The switches are closed before the final calcMoney, so the total is computed with both
        // sections at zero.
        checkdz.setOpened(false);
        checkgz.setOpened(false);
        calcMoney();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 10002 matches the request code from gochongzhi, and any result code reloads user
            // info, so the balance is refreshed after leaving the top-up page.
            case 10002:
                MainActivity.mainActivity.getUserinfo();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void submitInfo() {
        // Recomputes first so the displayed total matches the values about to be sent.
        calcMoney();
        String src_dznum = etDzNum.getText().toString();
        String src_dzprice = etDzPrice.getText().toString();
        String src_gznum = etGzNum.getText().toString();
        String src_gzprice = etGzPrice.getText().toString();
        String dyurl = etVideo.getText().toString();
        String kwurl = etGzVideo.getText().toString();
        String note = etNote.getText().toString();
        // The first literal is the default; only a checked rdbDouyin switches to the other, so
        // rdbKuaishou checked or nothing checked both send the default.
        String plateform = "快手号";
        if (rdbDouyin.isChecked())
            plateform = "抖音号";

        SystemSetData systemSetData = MainActivity.mainActivity.getSystemSetData();
        float mss_min_money = Float.parseFloat(systemSetData.getMss_min_money());
        float mss_min_money_gz = Float.parseFloat(systemSetData.getMss_min_money_gz());

        // A closed section sends "0" for count and price, while its link is still sent as typed.
        // With both sections closed nothing is validated and an all-zero order is posted.
        if (!checkdz.isOpened()) {
            src_dznum = "0";
            src_dzprice = "0";
        } else {
            // Each open section checks, in order: count (non-empty, no ".", above 0), price
            // (non-empty, not ".", above 0, not below the minimum), then link non-empty. The first
            // failure toasts and returns; e.g. price 0.05 with minimum 0.1 fails the minimum
            // check.
            if (src_dznum.equals("") || src_dznum.indexOf(".") > -1 || Double.parseDouble(src_dznum) <= 0) {
                Toast.makeText(getContext(), "请输入点赞需求量!", Toast.LENGTH_LONG).show();
                return;
            }
            if (src_dzprice.equals("") || src_dzprice.equals(".") || Float.parseFloat(src_dzprice) <= 0) {
                Toast.makeText(getContext(), "请输入点赞单价!", Toast.LENGTH_LONG).show();
                return;
            }else if(Float.parseFloat(src_dzprice)<mss_min_money) {
                Toast.makeText(getContext(), "点赞单价不能低于" + mss_min_money + "元!", Toast.LENGTH_LONG).show();
                return;
            }
            if (dyurl.length() <= 0) {
                Toast.makeText(getContext(), "请粘贴您的抖音视频链接!", Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (!checkgz.isOpened()) {
            src_gznum = "0";
            src_gzprice = "0";
        } else {
            if (src_gznum.equals("") || src_gznum.indexOf(".") > -1 || Double.parseDouble(src_gznum) <= 0) {
                Toast.makeText(getContext(), "请输入关注需求量!", Toast.LENGTH_LONG).show();
                return;
            }
            if (src_gzprice.equals("") || src_gzprice.equals(".") || Float.parseFloat(src_gzprice) <= 0) {
                Toast.makeText(getContext(), "请输入关注单价!", Toast.LENGTH_LONG).show();
                return;
            }else if(Float.parseFloat(src_gzprice)<mss_min_money_gz){
                Toast.makeText(getContext(), "关注单价不能低于" + mss_min_money_gz + "元!", Toast.LENGTH_LONG).show();
                return;
            }
            if (kwurl.length() <= 0) {
                Toast.makeText(getContext(), "请粘贴您的个人主页链接!", Toast.LENGTH_LONG).show();
                return;
            }
        }

        // Loading is shown only after validation passes; both onNext and onError close it.
        showLoading("请稍后...",null);

        Map<String, String> params = new HashMap<>();
        params.put("method", "submit.task.info");
        params.put("content", dyurl);
        params.put("content_gz", kwurl);
        params.put("note", note);
        params.put("platform", plateform);
        params.put("dianzan_num", src_dznum);
        params.put("dianzan_price", src_dzprice);
        params.put("guanzhu_num", src_gznum);
        params.put("guanzhu_price", src_gzprice);
        params.put("token", BaseConfig.getLoginToken());

        Observable<BaseEntity> pageDataResultObservable = RxService.createApi(APIFunction.class)
                .submitBaseEntity(params)
                .compose(ApiConstant.setThread());
        pageDataResultObservable.subscribe(new Observer<BaseEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onDestroyView can cancel a request that is still running when the view
                // goes away.
                submitDisposable = d;
            }

            @Override
            public void onNext(BaseEntity baseBean) {
                closeLoading();
                // A positive code means success: the form is reset, user info is reloaded so the
                // balance changes, and the server message is shown.
                if (baseBean.getCode() > 0) {
                    clearInput();
                    MainActivity.mainActivity.getUserinfo();
                    DialogUtil.showDialogMessage(getContext(),"提示", baseBean.getMessage(),new String[]{"确定"},null).show();
                }
                else {
                    // Failures are sorted by a substring of the server message. The balance case
                    // offers the top-up page through gochongzhi, the format case offers the
                    // tutorial, and any other message is shown as-is. In every case the form input
                    // is kept.
                    if (baseBean.getMessage().indexOf("余额不足,请先充值") > -1) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("您当前余额不足,是否立即充值?")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setPositiveButton("立即充值", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                gochongzhi();
                            }
                        }).create().show();
                    } else if (baseBean.getMessage().indexOf("格式不正确") > -1) {
                        new AlertDialog.Builder(getActivity())
                                .setMessage("您输入的视频链接格式不正确,请重新填写")
                                .setNegativeButton("查看教程", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent it = new Intent(getActivity(), WebViewActivity.class);
                                        Bundle b = new Bundle();
                                        b.putString("basebean", "http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=fabujiaocheng");
                                        it.putExtras(b);
                                        startActivity(it);
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                    }
                    else
                        DialogUtil.showDialogMessage(getContext(),"提示", baseBean.getMessage(),new String[]{"确定"},null).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network or parsing error keeps the user's input so they can retry once loading
                // is closed.
                closeLoading();
                Toast.makeText(getContext(), "发布失败,请检查网络", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //离开页面时取消未完成的发布请求
    Disposable submitDisposable;

    /**
     * Started from the fragment, not the activity, so the result with code 10002 comes back to
     * this fragment's onActivityResult.
     */
    private void gochongzhi() {
        Intent it = new Intent(getActivity(), WebViewActivity.class);
        Bundle b = new Bundle();
        b.putString("basebean", "http://203.0.113.10:8099//view/mweb/mayi/AppCarousel.ashx?refType=chongzhi");
        it.putExtras(b);
        this.startActivityForResult(it,10002);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issue_fragment;
    }


}
