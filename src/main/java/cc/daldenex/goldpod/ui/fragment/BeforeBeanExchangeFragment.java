/*
 * Lets the user trade gold beans for phone credit. It splits a scene id and a bean total out of
 * mDataIn, enables only the amount buttons that total can cover, and checks the typed or picked
 * phone number against three prefix patterns. The state shared across the file is selectedAmount
 * plus the bound view fields. Each amount click, text edit, layout touch and contact pick sends
 * the phone text through getCarrierType, then through isValidCarrier or validateCarrier, which
 * decides the exchange button and the carrier display. onCreate injects serviceProvider,
 * createView binds the views, and onViewCreated wires the listeners; submit sends scene id, phone
 * and amount, then opens HomeMyBeanFragment.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.ui.adapter.TextWatcherAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.regex.Pattern;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * @Description：兑换话费页面
 */

public class BeforeBeanExchangeFragment extends TitleBaseFragment {

    /**
     * The part of mDataIn before the first '|'; submit sends it unchanged as the first argument of
     * the exchange request.
     */
    String sceneId;

    /**
     * This field and the view fields below are set by ButterKnife.inject in createView, so each is
     * null until createView has run.
     */
    protected TextView totalRewardText;

    protected ImageView beanImage;

    protected EditText phoneText;

    protected ImageView carrierImage;

    protected TextView carrierText;

    protected TextView goldTotalText;

    /**
     * Its selectedAmount tag is "wenty". It is enabled at a total of 2000 or more, costs 2000
     * beans, and makes submit send amount "20".
     */
    protected Button wentyButton;

    protected Button fiftyButton;

    protected Button hundredButton;

    protected Button twoHundredButton;

    protected Button fiveHundredButton;

    protected Button exchangeButton;

    protected LinearLayout beforeLayout;

    /**
     * Null until an amount button is clicked, then one of "wenty", "fifty", "hundred",
     * "twohundred" or "fivehundred". Click handlers read it to reset the previous button,
     * updateExchangeButton needs it non-null, and submit maps it to the amount string.
     */
    protected String selectedAmount = null;

    /**
     * Set by Injector.inject in onCreate; submit uses it to create the service that sends the
     * exchange request.
     */
    @Inject
    protected GodPodServiceProvider serviceProvider;

    /**
     * Built when the fragment is constructed, but added to phoneText only in onViewCreated, so it
     * cannot fire before the views are bound.
     */
    private final TextWatcher phoneWatcher = createWatcher();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the view is returned without being added to
        // container here.
        View view = inflater.inflate(R.layout.fragment_bean_exchange, container, false);
        setHeaderTitle("兑换话费");
        //绑定控件
        ButterKnife.inject(this, view);
        mTitleHeaderBar.setClickable(true);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // serviceProvider is only read in submit, and this runs in onCreate, before any view can
        // be clicked.
        Injector.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mDataIn must be a String of the form "sceneId|total". For example, "42|3500" gives sceneId
        // "42" and a total of "3500". Without a '|', indexOf returns -1 and substring throws. A
        // non-numeric total makes Integer.valueOf throw.
        String data = (String) this.mDataIn;
        this.sceneId = data.substring(0, data.indexOf("|"));
        String totalReward = data.substring(data.indexOf("|") + 1);
        // The total is shown exactly as passed in, before it is parsed as a number below.
        totalRewardText.setText(totalReward);
        // The total is parsed again in each check below. Below 2000 a dialog says no exchange is
        // possible, and none of these checks enables a button.
        if (Integer.valueOf(totalReward) < 2000) {
            ShowMessageDialog.show(getActivity(), R.string.ok, "无法兑换话费", "您的金豆数不足以兑换话费，请多攒点金豆吧~");
        }
        // The thresholds stack: a total of 12000 passes 2000, 5000 and 10000, enabling the first
        // three buttons. twoHundredButton and fiveHundredButton keep whatever state the layout
        // gave them.
        if (Integer.valueOf(totalReward) >= 2000) {
            wentyButton.setEnabled(true);
            wentyButton.setTextColor(Color.parseColor("#000000"));
        }
        if (Integer.valueOf(totalReward) >= 5000) {
            fiftyButton.setEnabled(true);
            fiftyButton.setTextColor(Color.parseColor("#000000"));
        }
        if (Integer.valueOf(totalReward) >= 10000) {
            hundredButton.setEnabled(true);
            hundredButton.setTextColor(Color.parseColor("#000000"));
        }
        if (Integer.valueOf(totalReward) >= 20000) {
            twoHundredButton.setEnabled(true);
            twoHundredButton.setTextColor(Color.parseColor("#000000"));
        }
        if (Integer.valueOf(totalReward) >= 50000) {
            fiveHundredButton.setEnabled(true);
            fiveHundredButton.setTextColor(Color.parseColor("#000000"));
        }
        beanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the contact picker with request code 0. The chosen contact comes back in
                // onActivityResult, which does not check the request code.
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI), 0);
            }
        });

        //点击wenty按钮事件
        wentyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks this button as selected, then resets only the button named by the previous
                // selectedAmount. Clicking the same button twice matches none of these checks, so
                // it stays selected.
                wentyButton.setBackgroundResource(R.drawable.btn_amount_selected);
                wentyButton.setTextColor(Color.parseColor("#DFDFDF"));
                if ("fifty".equals(selectedAmount)) {
                    fiftyButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    fiftyButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("hundred".equals(selectedAmount)) {
                    hundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    hundredButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("twohundred".equals(selectedAmount)) {
                    twoHundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    twoHundredButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("fivehundred".equals(selectedAmount)) {
                    fiveHundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    fiveHundredButton.setTextColor(Color.parseColor("#000000"));
                }
                // Set only after the checks above, because they compare against the previous
                // choice.
                selectedAmount = "wenty";
                goldTotalText.setText("共计：2000金豆");
                // No null check on selectedAmount is needed, since it was just set; the button
                // follows the phone's validity alone. isValidCarrier also updates the carrier icon
                // and name when the number matches.
                String phone = phoneText.getText().toString();
                int carrier = getCarrierType(phone);
                boolean validCarrier = isValidCarrier(carrier);
                if (validCarrier) {
                    exchangeButton.setEnabled(true);
                } else {
                    exchangeButton.setEnabled(false);
                }
            }
        });
        //点击fifty按钮事件
        fiftyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the "wenty" handler, but for a total of 5000 beans.
                fiftyButton.setBackgroundResource(R.drawable.btn_amount_selected);
                fiftyButton.setTextColor(Color.parseColor("#DFDFDF"));
                if ("wenty".equals(selectedAmount)) {
                    wentyButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    wentyButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("hundred".equals(selectedAmount)) {
                    hundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    hundredButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("twohundred".equals(selectedAmount)) {
                    twoHundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    twoHundredButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("fivehundred".equals(selectedAmount)) {
                    fiveHundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    fiveHundredButton.setTextColor(Color.parseColor("#000000"));
                }
                selectedAmount = "fifty";
                goldTotalText.setText("共计：5000金豆");
                String phone = phoneText.getText().toString();
                int carrier = getCarrierType(phone);
                boolean validCarrier = isValidCarrier(carrier);
                if (validCarrier) {
                    exchangeButton.setEnabled(true);
                } else {
                    exchangeButton.setEnabled(false);
                }
            }
        });
        //点击hundred按钮事件
        hundredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the "wenty" handler, for 10000 beans; the reset checks come in a
                // different order, which does not matter because at most one can match.
                hundredButton.setBackgroundResource(R.drawable.btn_amount_selected);
                hundredButton.setTextColor(Color.parseColor("#DFDFDF"));
                if ("fifty".equals(selectedAmount)) {
                    fiftyButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    fiftyButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("wenty".equals(selectedAmount)) {
                    wentyButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    wentyButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("fivehundred".equals(selectedAmount)) {
                    fiveHundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    fiveHundredButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("twohundred".equals(selectedAmount)) {
                    twoHundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    twoHundredButton.setTextColor(Color.parseColor("#000000"));
                }
                selectedAmount = "hundred";
                goldTotalText.setText("共计：10000金豆");
                String phone = phoneText.getText().toString();
                int carrier = getCarrierType(phone);
                boolean validCarrier = isValidCarrier(carrier);
                if (validCarrier) {
                    exchangeButton.setEnabled(true);
                } else {
                    exchangeButton.setEnabled(false);
                }
            }
        });
        //点击twoHundred按钮事件
        twoHundredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the "wenty" handler, but for 20000 beans.
                twoHundredButton.setBackgroundResource(R.drawable.btn_amount_selected);
                twoHundredButton.setTextColor(Color.parseColor("#DFDFDF"));
                if ("fifty".equals(selectedAmount)) {
                    fiftyButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    fiftyButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("wenty".equals(selectedAmount)) {
                    wentyButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    wentyButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("fivehundred".equals(selectedAmount)) {
                    fiveHundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    fiveHundredButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("hundred".equals(selectedAmount)) {
                    hundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    hundredButton.setTextColor(Color.parseColor("#000000"));
                }
                selectedAmount = "twohundred";
                goldTotalText.setText("共计：20000金豆");
                String phone = phoneText.getText().toString();
                int carrier = getCarrierType(phone);
                boolean validCarrier = isValidCarrier(carrier);
                if (validCarrier) {
                    exchangeButton.setEnabled(true);
                } else {
                    exchangeButton.setEnabled(false);
                }
            }
        });
        //点击fiveHundred按钮事件
        fiveHundredButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the "wenty" handler, but for 50000 beans, the highest threshold.
                fiveHundredButton.setBackgroundResource(R.drawable.btn_amount_selected);
                fiveHundredButton.setTextColor(Color.parseColor("#DFDFDF"));
                if ("fifty".equals(selectedAmount)) {
                    fiftyButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    fiftyButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("wenty".equals(selectedAmount)) {
                    wentyButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    wentyButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("hundred".equals(selectedAmount)) {
                    hundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    hundredButton.setTextColor(Color.parseColor("#000000"));
                }
                if ("twohundred".equals(selectedAmount)) {
                    twoHundredButton.setBackgroundResource(R.drawable.btn_amount_normal);
                    twoHundredButton.setTextColor(Color.parseColor("#000000"));
                }
                selectedAmount = "fivehundred";
                goldTotalText.setText("共计：50000金豆");
                String phone = phoneText.getText().toString();
                int carrier = getCarrierType(phone);
                boolean validCarrier = isValidCarrier(carrier);
                if (validCarrier) {
                    exchangeButton.setEnabled(true);
                } else {
                    exchangeButton.setEnabled(false);
                }
            }
        });
        // From here on, every edit of the phone text runs updateExchangeButton again, including
        // the setText in onActivityResult.
        phoneText.addTextChangedListener(phoneWatcher);

        exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is only enabled once an amount is selected and the phone matches a
                // carrier pattern, but submit does not check the phone again.
                submit();
            }
        });

        beforeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Gives focus to the layout so phoneText loses it before the keyboard is hidden.
                beforeLayout.setFocusable(true);
                beforeLayout.setFocusableInTouchMode(true);
                beforeLayout.requestFocus();
                //隐藏软键盘的关键代码(点击指定区域隐藏软键盘关键代码)
                InputMethodManager inputMethodManager = (InputMethodManager) beforeLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(beforeLayout.getWindowToken(), 0);
                // An empty field is skipped, so touching the layout before typing shows no error.
                // A non-empty number that matches no pattern shows the error dialog through
                // validateCarrier.
                String phone = phoneText.getText().toString();
                if (!"".equals(phone)) {
                    int carrier = getCarrierType(phone);
                    validateCarrier(carrier);
                }
                // Returning false leaves the touch unconsumed, so the event is still passed on to
                // other handlers.
                return false;
            }
        });
    }

    private TextWatcher createWatcher() {
        // Only afterTextChanged is overridden, so every change to the text re-checks the exchange
        // button.
        return new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable s) {
                updateExchangeButton();
            }
        };
    }

    /**
     * Enables the exchange button only when the phone matches a carrier pattern and an amount is
     * selected. Example: "13800000000" with "fifty" selected gives carrier 1 and enables it;
     * "1380000000", with ten digits, gives 0 and disables it.
     */
    final void updateExchangeButton() {
        String phone = phoneText.getText().toString();
        int carrier = getCarrierType(phone);
        boolean validCarrier = isValidCarrier(carrier);
        if (validCarrier && selectedAmount != null) {
            exchangeButton.setEnabled(true);
        } else {
            exchangeButton.setEnabled(false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**拿到Uri以及Cursor*/
        if (resultCode == Activity.RESULT_OK) {
            // The picked contact's URI is queried for its _ID. That id then selects every phone
            // number stored for the contact in the Phone data table.
            ContentResolver contentResolver = getActivity().getContentResolver();
            Uri contactData = data.getData();
            Cursor cursor = getActivity().getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();

            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));     //获取contact id
            Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
            // Every number of the contact is checked. Each invalid one shows the error dialog, and
            // each valid one overwrites phoneText, so the last valid number wins. Each setText
            // also fires phoneWatcher.
            while (phones.moveToNext()) {
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                int carrier = getCarrierType(phoneNumber);
                boolean validCarrier = validateCarrier(carrier);
                if (validCarrier) {
                    phoneText.setText(phoneNumber);
                }
            }
            // Both cursors are closed only after all phone rows have been read.
            phones.close();
            cursor.close();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard for whatever view has focus when the fragment stops.
        getContext().hideKeyboardForCurrentFocus();
    }

    /**
     *  @Description：验证用户输入的是否是正确的手机号
     *  @param：carrier
     */
    private boolean validateCarrier(int carrier) {
        // Same mapping as isValidCarrier, except that code 0 also shows an error dialog. The
        // layout touch handler and the contact pick call it, so the user sees why a number was
        // rejected.
        if (carrier == 0) {
            //手机号码不正确
            ShowMessageDialog.show(getActivity(), 1000, R.string.ok, "", "手机号码不正确");
            return false;
        } else if (carrier == 1) {
            carrierImage.setImageResource(R.drawable.carrier_mobile);
            carrierText.setText("中国移动");
        } else if (carrier == 2) {
            carrierImage.setImageResource(R.drawable.carrier_unicom);
            carrierText.setText("中国联通");
        } else if (carrier == 3) {
            carrierImage.setImageResource(R.drawable.carrier_telecom);
            carrierText.setText("中国电信");
        }
        return true;
    }

    /**
     *  @Description：判断是否为有效手机号
     *  @param：carrier
     */
    final boolean isValidCarrier(int carrier) {
        // The silent counterpart of validateCarrier. It returns false only for 0; for codes 1 to 3
        // it also changes the carrier icon and name, so every call updates the display.
        if (carrier == 0) {
            //手机号码不正确
            return false;
        } else if (carrier == 1) {
            carrierImage.setImageResource(R.drawable.carrier_mobile);
            carrierText.setText("中国移动");
        } else if (carrier == 2) {
            carrierImage.setImageResource(R.drawable.carrier_unicom);
            carrierText.setText("中国联通");
        } else if (carrier == 3) {
            carrierImage.setImageResource(R.drawable.carrier_telecom);
            carrierText.setText("中国电信");
        }
        return true;
    }

    /**
     * @Description：判断运营商类型的方法
     * @param：phone
     */
    private int getCarrierType(String phone) {
        // The patterns are compiled on every call. matches() needs the whole string to fit, so a
        // number must be exactly 11 digits, a listed three-digit prefix followed by eight digits.
        // Spaces, dashes or a country code give 0. Example: "13312345678" is in neither of the
        // first two prefix lists and matches p3, giving 3.
        Pattern p1 = Pattern.compile("(134|135|136|137|138|139|150|151|152|157|158|159|182|183|187|188|147)[0-9]{8}");
        Pattern p2 = Pattern.compile("(130|131|132|155|156|185|186|145)[0-9]{8}");
        Pattern p3 = Pattern.compile("(133|153|180|189)[0-9]{8}");
        if (p1.matcher(phone).matches()) {
            return 1;
        } else if (p2.matcher(phone).matches()) {
            return 2;
        } else if (p3.matcher(phone).matches()) {
            return 3;
        } else {
            return 0;
        }
    }

    /**
     * @Description：点击立即兑换按钮对应的请求
     */
    final void submit() {
        // call sends the request. onSuccess then opens HomeMyBeanFragment with the response, and
        // onException reports network failures.
        new SafeAsyncTask<Boolean>() {

            // Written in call and read in onSuccess; it stays null when no amount was selected.
            RestResponse<Object> response;

            @Override
            public Boolean call() {
                // With selectedAmount null no request is sent, but true is still returned, so
                // onSuccess runs with a null response.
                if (selectedAmount != null) {
                    String phone = phoneText.getText().toString();
                    // Maps the selection to the amount that is sent: "hundred" gives "100", and a
                    // value outside the five tags leaves "0".
                    String amount = "0";
                    if (selectedAmount.equals("wenty")) {
                        amount = "20";
                    } else if (selectedAmount.equals("fifty")) {
                        amount = "50";
                    } else if (selectedAmount.equals("hundred")) {
                        amount = "100";
                    } else if (selectedAmount.equals("twohundred")) {
                        amount = "200";
                    } else if (selectedAmount.equals("fivehundred")) {
                        amount = "500";
                    }
                    // Sends sceneId, the phone text as it now stands, and the amount. The phone is
                    // read again here rather than taken from an earlier check.
                    response = serviceProvider.createFinancePlatformService(getActivity()).exchangeToPhone(sceneId, phone, amount);
                }
                return true;
            }

            @Override
            protected void onException(final Exception e) {
                // Only a RetrofitError shows the network dialog; any other exception shows nothing
                // here.
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
                }
            }

            @Override
            protected void onFinally() {
            }

            @Override
            protected void onSuccess(final Boolean result) {
                // Opens HomeMyBeanFragment and passes the exchange response as its data.
                getContext().goToFragment(HomeMyBeanFragment.class, response);
            }

        }.execute();
    }
}
