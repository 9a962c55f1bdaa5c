/*
 * Shows one fund's detail page: two line charts, a block of figures, a follow checkbox in the
 * title bar, pull-to-refresh, and buy and forecast actions. The fund code comes from mDataIn, and
 * two paths fill the shared fields primaryChartData, secondaryChartData and fund. One is the
 * loader started in onActivityCreated and finished in onLoadFinished; the other is the refresh
 * task in loadData, first started automatically by initPtrFrame. Both end in configureChart and
 * configureSecondaryChart, whose marker views read the chart data back and rewrite some texts as
 * points are highlighted.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.authenticator.AccountUtils;
import cc.daldenex.goldpod.authenticator.LoginActivity;
import cc.daldenex.goldpod.core.Constants;
import cc.daldenex.goldpod.domain.ChartVo;
import cc.daldenex.goldpod.domain.ChartVo.ChartPoint;
import cc.daldenex.goldpod.domain.FundVo;
import cc.daldenex.goldpod.events.AttentionNumChangeEvent;
import cc.daldenex.goldpod.events.CheckChangeEvent;
import cc.daldenex.goldpod.ui.ThrowableLoader;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.Ln;
import cc.daldenex.goldpod.util.SafeAsyncTask;
import cc.daldenex.goldpod.util.ShumiSdkTradingHelper;
import cc.daldenex.goldpod.util.Toaster;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;
import com.shumi.sdk.data.param.trade.general.ShumiSdkPurchaseFundParam;
import com.squareup.otto.Bus;

import in.srain.cube.mints.base.TitleBaseFragment;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import retrofit.RetrofitError;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the callbacks of its single FundVo loader. Several fields below are written by
 * background work and read by main-thread code.
 */
public class DetailFinanceFragment extends TitleBaseFragment implements LoaderManager.LoaderCallbacks<FundVo> {


    /**
     * chart displays primaryChartData and chart2 displays secondaryChartData, bound through
     * bindPrimaryChart and bindSecondaryChart.
     */
    @InjectView(R.id.chart)
    protected LineChart chart;
    @InjectView(R.id.chart2)
    protected LineChart chart2;

    @InjectView(R.id.millionIncome)
    protected TextView millionIncome;
    @InjectView(R.id.sevenDaysIncome)
    protected TextView sevenDaysIncome;
    @InjectView(R.id.peopleOfPurchased)
    protected TextView peopleOfPurchased;
    @InjectView(R.id.buy)
    protected Button buyButton;

    @InjectView(R.id.companyName)
    protected TextView companyName;
    @InjectView(R.id.fundScale)
    protected TextView fundScale;
    /**
     * Also rewritten by MyMarkerView with the highlighted value each time a point on chart is
     * selected, so it can show that value rather than the fund's figure.
     */
    @InjectView(R.id.sevenDaysIncome2)
    protected TextView sevenDaysIncome2;

    @InjectView(R.id.purchasedAmount)
    protected TextView purchasedAmount;
    /**
     * Overwritten by the primary chart's marker with the date of the highlighted point.
     */
    @InjectView(R.id.currentDate)
    protected TextView currentDate;
    /**
     * Overwritten, together with currentDate2, by the secondary chart's marker with the
     * highlighted point's value and date.
     */
    @InjectView(R.id.millionIncome2)
    protected TextView millionIncome2;

    @InjectView(R.id.currentDate2)
    protected TextView currentDate2;
    @InjectView(R.id.forecast)
    protected TextView forecast;
    @InjectView(R.id.calculator)
    protected ImageView calculator;

    @InjectView(R.id.quick_redemption)
    protected TextView quickRedemption;
    @InjectView(R.id.riskLevel)
    protected TextView riskLevel;

    @InjectView(R.id.mPtrFrame)
    protected PtrClassicFrameLayout ptrFrame;

    @InjectView(R.id.mViewContainer1)
    protected View viewContainer1;

    @InjectView(R.id.mViewContainer2)
    protected View viewContainer2;

    /**
     * Filled by Injector in onCreate. It carries the follow-change events and is registered only
     * while the fragment is resumed.
     */
    @Inject
    protected Bus eventBus;

    @Inject
    protected GodPodServiceProvider serviceProvider;

    /**
     * Created in code in onViewCreated, not taken from the layout, so it stays null until then;
     * the loader posts to it.
     */
    CheckBox attentionCheckBox;

    /**
     * Written by the loader and by loadData. The marker views index getPoints() by the highlighted
     * x index, so these fields must hold the same points the charts were bound with.
     */
    ChartVo primaryChartData;
    ChartVo secondaryChartData;
    /**
     * Taken from mDataIn in onViewCreated and again in the loader. The refresh task, the follow
     * checkbox and the chart requests all read it.
     */
    String fundCode;

    /**
     * onLoadFinished always stores a non-null value here, using an empty FundVo when the load
     * returned null. loadData stores whatever fetchFund returns.
     */
    FundVo fund;


    /**
     * id and args are ignored; the only loader is started by initLoader(0, null, this).
     */
    @Override
    public Loader<FundVo> onCreateLoader(int id, Bundle args) {
        // The loader is handed the current value of `fund`, and load casts that to the fund
        // code. The chart results go into fields rather than the return value, so onLoadFinished
        // reads them from there.
        return new ThrowableLoader<FundVo>(getActivity(), fund) {

            @Override
            public FundVo load() {
                fundCode = (String) mDataIn;

                // Sets the title-bar checkbox, on the main thread, to match whether this code is
                // already in the shared follow list. This needs attentionCheckBox, which
                // onViewCreated creates.
                attentionCheckBox.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Constants.attentionCodes.contains(fundCode)) {
                            attentionCheckBox.setChecked(true);
                        } else {
                            attentionCheckBox.setChecked(false);
                        }
                    }
                });


                // The three requests run one after another on the loader's thread, and each field
                // is assigned as its request returns. If one request throws, the fields after it
                // keep their earlier values.
                primaryChartData = loadChart(2, fundCode);

                secondaryChartData = loadChart(1, fundCode);

                return fetchFund(fundCode);
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<FundVo> loader, FundVo data) {
        // Inflated without a parent so it can be handed to the title bar as its centre view. It is
        // only used when the load returned a fund.
        View titleView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_header_title_fund, null);
        // On a null result every text stays unchanged and no click listener is attached. The buy,
        // forecast and calculator listeners are set only on this path, never in loadData.
        if (data == null) {
            data = new FundVo();
        } else {
            TextView nameText = (TextView) titleView.findViewById(R.id.title_fund_name);
            TextView codeText = (TextView) titleView.findViewById(R.id.title_fund_code);
            nameText.setText(data.getName());
            codeText.setText(data.getCode());
            mTitleHeaderBar.setCustomizedCenterView(titleView);
            sevenDaysIncome.setText(Constants.percentFormat.format(data.getSevenDaysIncome()));
            peopleOfPurchased.setText(data.getPeopleOfPurchased() + "人");
            companyName.setText(data.getCompanyName());
            fundScale.setText(data.getFundScale());
            sevenDaysIncome2.setText(Constants.percentFormat.format(data.getSevenDaysIncome()));
            purchasedAmount.setText(data.getPurchasedAmount() + "元起购");
            currentDate.setText(data.getCurrentDate());
            millionIncome2.setText(data.getMillionIncome() + "元");
            currentDate2.setText(data.getCurrentDate());
            quickRedemption.setText(data.getToAccountType());
            riskLevel.setText(data.getRiskLevel());

            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBuyButtonClick();
                }
            });
            // The forecast text and the calculator icon both lead to onForecastButtonClick.
            forecast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onForecastButtonClick();
                }
            });
            calculator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onForecastButtonClick();
                }
            });
        }
        // Stored even when empty, so code run later sees a non-null fund.
        fund = data;

        // Placeholders keep the bind methods from calling getPoints on null; a null points list is
        // handled inside those methods.
        if (primaryChartData == null) {
            primaryChartData = new ChartVo();
        }
        if (secondaryChartData == null) {
            secondaryChartData = new ChartVo();
        }

        // The charts are rebuilt on every load finish, with new formatters and marker views each
        // time.
        configureChart(chart);
        configureSecondaryChart(chart2);
    }

    @Override
    public void onLoaderReset(Loader<FundVo> loader) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills eventBus and serviceProvider before any view or loader code runs; the loader and
        // the checkbox listener both depend on them.
        Injector.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_finance, container, false);

        // Must run before any use of the @InjectView fields, including the uses in onViewCreated.
        ButterKnife.inject(this, view);

        mTitleHeaderBar.setClickable(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both containers stay hidden until a refresh succeeds with a million income, because the
        // loader path never makes them visible.
        viewContainer1.setVisibility(View.INVISIBLE);
        viewContainer2.setVisibility(View.INVISIBLE);

        // Empty no-data text keeps the charts blank until data arrives.
        chart.setNoDataText("");
        chart.setNoDataTextDescription("");
        chart2.setNoDataText("");
        chart2.setNoDataTextDescription("");

        // Built in code because the title bar takes a view for its right slot. It must exist
        // before the loader's load posts to it.
        attentionCheckBox = new CheckBox(getContext());
        attentionCheckBox.setButtonDrawable(R.drawable.xml_checkbox_style);
        attentionCheckBox.setChecked(false);
        mTitleHeaderBar.setCustomizedRightView(attentionCheckBox);

        attentionCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the click has already toggled the checkbox, so a
                // checked box means the user has just followed the fund.
                if (attentionCheckBox.isChecked()) {
                    Constants.attentionCodes.add(fundCode);
                    eventBus.post(new CheckChangeEvent(fundCode, true));
                } else {
                    Constants.attentionCodes.remove(fundCode);
                    eventBus.post(new CheckChangeEvent(fundCode, false));
                }

                // Posted after every toggle, carrying the shared list itself, so subscribers see
                // the size after the add or remove.
                eventBus.post(new AttentionNumChangeEvent(Constants.attentionCodes.size(), Constants.attentionCodes));
            }
        });

        // Set before the first refresh, which may start before the loader runs.
        fundCode = (String) mDataIn;
        initPtrFrame(view);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader sets the checkbox, so this must stay after onViewCreated has built it.
        getLoaderManager().initLoader(0, null, this);
    }


    private void initPtrFrame(final View view) {
        ptrFrame.setLastUpdateTimeRelateObject(this);

        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                Ln.debug(">>> start refresh....");
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when viewContainer1 can be pulled down, regardless of the
                // rest of the content.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, viewContainer1, header);
            }
        });

        // Pull tuning: a higher resistance makes the header move less than the finger, and the
        // header must be pulled to 1.2 times its height to trigger a refresh. The two close
        // durations are in milliseconds; pullToRefresh false fires on release, and the header
        // stays shown while the refresh runs.
        ptrFrame.setResistance(1.7f);
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        ptrFrame.setPullToRefresh(false);
        ptrFrame.setKeepHeaderWhenRefresh(true);

        // Starts the first refresh 150 ms after setup, with the header animated, and runs loadData
        // through onRefreshBegin. Opening the page therefore loads data both here and through the
        // loader.
        ptrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrame.autoRefresh(true);
            }
        }, 150);
    }

    /**
     * 加载数据
     */
    final void loadData() {

        // call does the network work. Its Boolean result is always true, and the data comes back
        // through the shared fields.
        new SafeAsyncTask<Boolean>() {

            @Override
            public Boolean call() {
                return loadAllData();
            }

            public Boolean loadAllData() {
                primaryChartData = loadChart(2, fundCode);

                secondaryChartData = loadChart(1, fundCode);

                fund = fetchFund(fundCode);

                // Reached only if all three requests return. Otherwise the exception goes to
                // onException, and the fields not yet assigned keep their earlier values.
                return true;
            }

            @Override
            protected void onException(Exception e) {

                // Only Retrofit errors open the dialog; every failure still closes the header
                // below.
                if (e instanceof RetrofitError) {
                    ShowMessageDialog.show(getActivity(), 1000, R.string.ok, "网络异常", "请稍后再试!");
                }
                // Closing the header on failure as well as on success stops the refresh indicator
                // from staying open.
                ptrFrame.refreshComplete();

            }

            @Override
            protected void onSuccess(Boolean result) {

                // Without a fund or a million income, nothing is shown and the containers stay
                // hidden. The refresh header is still closed below, as after a failure.
                if (fund != null && fund.getMillionIncome() != null) {
                    viewContainer1.setVisibility(View.VISIBLE);
                    viewContainer2.setVisibility(View.VISIBLE);
                    // Only this path fills millionIncome; onLoadFinished sets millionIncome2 but
                    // never millionIncome.
                    millionIncome.setText(fund.getMillionIncome() + "元");
                    sevenDaysIncome.setText(Constants.percentFormat.format(fund.getSevenDaysIncome()));
                    peopleOfPurchased.setText(fund.getPeopleOfPurchased() + "人");
                    companyName.setText(fund.getCompanyName());
                    fundScale.setText(fund.getFundScale());
                    sevenDaysIncome2.setText(Constants.percentFormat.format(fund.getSevenDaysIncome()));
                    purchasedAmount.setText(fund.getPurchasedAmount() + "元起购");
                    currentDate.setText(fund.getCurrentDate());
                    millionIncome2.setText(fund.getMillionIncome() + "元");
                    currentDate2.setText(fund.getCurrentDate());
                    quickRedemption.setText(fund.getToAccountType());
                    riskLevel.setText(fund.getRiskLevel());

                    // Rebinding highlights the last point of each chart. When the markers are
                    // drawn, they rewrite sevenDaysIncome2, currentDate, millionIncome2 and
                    // currentDate2 with that point's values.
                    configureChart(chart);
                    configureSecondaryChart(chart2);
                }


                ptrFrame.refreshComplete();

            }
        }.execute();

    }

    /**
     * A service is created for each request, and getValue unwraps the response. The callers allow
     * for a null fund.
     */
    private FundVo fetchFund(String code) {
        return serviceProvider.createFinancePlatformService(getActivity()).fetchFundDetail(code).getValue();
    }

    /**
     * The primary chart is fetched with type 2 and the secondary with type 1, and every call
     * passes 7 as the third argument.
     */
    private ChartVo loadChart(int type, String code) {
        return serviceProvider.createFinancePlatformService(getActivity()).fetchChart(type, code, 7).getValue();
    }


    /**
     * Applies formatting, border, touch and marker settings to mChart. The data itself is bound by
     * bindPrimaryChart, which always writes to the field chart.
     */
    private void configureChart(LineChart mChart) {


        ValueFormatter vf = new ValueFormatter() {

            final DecimalFormat decimalFormat = new DecimalFormat("0.00%");

            @Override
            public String getFormattedValue(float value) {
                // Values arrive as percentages, and the 0.00% pattern multiplies by 100 again. For
                // example, 2.35 becomes 0.0235 and is shown as 2.35%.
                return decimalFormat.format(value / 100.0);
            }
        };

        mChart.setValueFormatter(vf);
        mChart.setStartAtZero(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setDrawYValues(false);
        mChart.setDrawBorder(true);
        mChart.setDescription("");
        mChart.setAlpha(0.8f);
        mChart.setBorderColor(Color.rgb(213, 216, 214));
        mChart.setBorderPositions(new LineChart.BorderPosition[]{LineChart.BorderPosition.TOP, LineChart.BorderPosition.BOTTOM});


        // set border paint
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
        borderPaint.setStrokeWidth(1.0f);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 1));
        mChart.setPaint(borderPaint, 3);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        mChart.setInvertYAxisEnabled(false);
        // With highlight on and drag and scale off, a tap selects a point and shows the marker
        // without panning or zooming.
        mChart.setHighlightEnabled(true);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MarkerView mv = new DetailFinanceFragment$MyMarkerView(this, getContext(), R.layout.custom_marker_view, vf);

        // set the marker to the chart
        mChart.setMarkerView(mv);

        mChart.setHighlightIndicatorEnabled(true); //设置拖动指示

        XLabels xLabels = mChart.getXLabels();
        xLabels.setPosition(XLabels.XLabelPosition.BOTTOM);
        xLabels.setTextSize(10);
        xLabels.setSpaceBetweenLabels(3);

        YLabels ylabels = mChart.getYLabels();
        ylabels.setTextSize(10);
        // Four y-axis labels, formatted with the same percent formatter as the marker.
        ylabels.setLabelCount(4);
        ylabels.setFormatter(vf);

        // Bound after the formatter and marker are set and before invalidate, so the final redraw
        // uses the new points.
        bindPrimaryChart();

        mChart.setScaleMinima(0.5f, 1);
        // A zero form size hides the legend's colour box; the data set label is empty as well.
        mChart.getLegend().setFormSize(0f);

        mChart.setDrawGridBackground(false); //背景透明
        mChart.setBackgroundColor(Color.WHITE);

        mChart.setGridColor(Color.GRAY);

        mChart.invalidate();

    }

    /**
     * Turns primaryChartData into a line: each point becomes a float entry at its index, and only
     * two x labels carry a date.
     */
    private void bindPrimaryChart() {
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<>();


        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        List<ChartPoint> pts = primaryChartData.getPoints();

        if (pts == null) {
            pts = new ArrayList<>();
        }

        for (int i = 0; i < pts.size(); i++) {
            ChartPoint pt = pts.get(i);
            // With five points, i == 1 takes the first date and i == 3 (size - 2) takes the last,
            // and the other labels are blank. With two points, i == 0 matches size - 2 and takes
            // the second date, while i == 1 takes the first.
            if (i == 1) {
                xVals.add(sdf.format(pts.get(i - 1).getDate()));
            } else if (i == pts.size() - 2) {

                xVals.add(sdf.format(pts.get(i + 1).getDate()));
            } else {
                xVals.add("");
            }

            // The value goes through its string form to a float. If that string is not a number,
            // parseFloat throws NumberFormatException.
            yVals.add(new Entry(Float.parseFloat(String.valueOf(pt.getValue())), i));
        }


        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(yVals, "");


        set1.setDrawCubic(false);
        set1.setCubicIntensity(0.2f);

        set1.setDrawFilled(true);
        set1.setDrawCircles(false);
        set1.setLineWidth(2f);
        set1.setCircleSize(5f);
        set1.setColor(Color.rgb(250, 235, 215));
        set1.setHighLightColor(Color.rgb(230, 230, 204));
        set1.setFillColor(Color.rgb(230, 230, 204));


        LineData data = new LineData(xVals, set1);


        // Writes to the field chart, not to the parameter of configureChart.
        chart.setData(data);

        // Highlights the last point of data set 0 so the marker starts on the latest value. With
        // no points, the index passed is -1.
        chart.highlightValue(xVals.size() - 1, 0);

    }

    /**
     * Same setup as configureChart but with plain decimals: vf (two places) formats the chart
     * values and y labels, and vf2 (four places) formats the marker.
     */
    final void configureSecondaryChart(LineChart mChart) {

        ValueFormatter vf = new ValueFormatter() {

            final DecimalFormat decimalFormat = new DecimalFormat("0.00");

            @Override
            public String getFormattedValue(float value) {
                // With the default half-even rounding, 1.23456 is shown as 1.23.
                return decimalFormat.format(value);
            }
        };
        ValueFormatter vf2 = new ValueFormatter() {

            final DecimalFormat decimalFormat = new DecimalFormat("0.0000");

            @Override
            public String getFormattedValue(float value) {
                // The same 1.23456 is shown as 1.2346 here.
                return decimalFormat.format(value);
            }
        };


        mChart.setValueFormatter(vf);
        mChart.setNoDataText("");
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setStartAtZero(false);
        mChart.setDrawYValues(false);
        mChart.setDrawBorder(true);

        mChart.setBorderPositions(new LineChart.BorderPosition[]{LineChart.BorderPosition.TOP, LineChart.BorderPosition.BOTTOM});
        mChart.setDescription("");

        // set border paint
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
        borderPaint.setStrokeWidth(1.0f);
        borderPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 1));
        mChart.setPaint(borderPaint, 3);
        mChart.setAlpha(0.8f);
        mChart.setBorderColor(Color.rgb(213, 216, 214));

        mChart.setInvertYAxisEnabled(false);
        mChart.setHighlightEnabled(true);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);


        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MarkerView mv = new DetailFinanceFragment$MyMarkerView2(this, getContext(), R.layout.custom_marker_view, vf2);

        // set the marker to the chart
        mChart.setMarkerView(mv);

        // enable/disable highlight indicators (the lines that indicate the
        // highlighted Entry)
        mChart.setHighlightIndicatorEnabled(true); //设置拖动指示

        XLabels xLabels = mChart.getXLabels();
        xLabels.setPosition(XLabels.XLabelPosition.BOTTOM);
        xLabels.setTextSize(10);
        xLabels.setSpaceBetweenLabels(3);

        YLabels ylabels = mChart.getYLabels();
        ylabels.setTextSize(10);
        ylabels.setLabelCount(4);
        ylabels.setFormatter(vf);


        // Binds secondaryChartData into the field chart2, whatever chart was passed in.
        bindSecondaryChart();

        mChart.setScaleMinima(0.5f, 1);


        mChart.getLegend().setFormSize(0f);

        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false); //背景透明
        mChart.setGridColor(Color.GRAY);

        mChart.invalidate();

    }

    /**
     * Mirrors bindPrimaryChart for secondaryChartData and chart2, with the same two-label scheme
     * and the same parseFloat edge case.
     */
    private void bindSecondaryChart() {
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<>();

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        List<ChartPoint> pts = secondaryChartData.getPoints();

        if (pts == null) {
            pts = new ArrayList<>();
        }

        for (int i = 0; i < pts.size(); i++) {
            ChartPoint pt = pts.get(i);


            if (i == 1) {
                xVals.add(sdf.format(pts.get(i - 1).getDate()));
            } else if (i == pts.size() - 2) {

                xVals.add(sdf.format(pts.get(i + 1).getDate()));
            } else {
                xVals.add("");
            }

            yVals.add(new Entry(Float.parseFloat(String.valueOf(pt.getValue())), i));


        }
        // create a dataset and give it a type
        LineDataSet set2 = new LineDataSet(yVals, "");


        set2.setDrawCubic(false);
        set2.setCubicIntensity(0.2f);

        set2.setDrawFilled(true);
        set2.setDrawCircles(false);
        set2.setLineWidth(2f);
        set2.setCircleSize(5f);

        set2.setHighLightColor(Color.rgb(230, 230, 204));
        set2.setFillColor(Color.rgb(230, 230, 204));
        set2.setColor(Color.rgb(250, 235, 215));

        LineData data = new LineData(xVals, set2);

        chart2.setData(data);
        chart2.highlightValue(xVals.size() - 1, 0);
    }

    /**
     * Handles the return from LoginActivity, which onBuyButtonClick starts with request code
     * 10000. resultCode is not checked; only the current login state decides what happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (10000 == requestCode) {
            // A logged-in user with a non-empty token secret goes straight to the trading helper;
            // any other logged-in user gets FirstApplyFragment with the fund.
            if (AccountUtils.isLoggedIn()) {
                if (AccountUtils.getCurrentUser().getShumi_tokenSecret() != null && !"".equals(AccountUtils.getCurrentUser().getShumi_tokenSecret())) {

                    ShumiSdkPurchaseFundParam fundParam = new ShumiSdkPurchaseFundParam();
                    // Built with the same arguments as in onBuyButtonClick, so the two places must
                    // change together.
                    fundParam.setParam("P", fund.getCode(), fund.getName(), fund.getRiskLevel(), "前端申购", "基金");
                    ShumiSdkTradingHelper.purchase(this, fundParam);
                } else {
                    getContext().pushFragmentToBackStack(FirstApplyFragment.class, fund);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 买入按钮监听
     */
    protected void onBuyButtonClick() {
        // Only purchase state 1 lets the purchase go on; any other value shows a toast.
        if (1 != fund.getPurchaseState()) {
            Toaster.show(getActivity(), "该基金无法认购或者申购");
        } else {
            try {
                // A user who is not logged in is sent to login with request code 10000, and
                // onActivityResult picks the purchase up again afterwards.
                if (!AccountUtils.isLoggedIn()) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, 10000);
                } else {
                    if (AccountUtils.getCurrentUser().getShumi_tokenSecret() != null && !"".equals(AccountUtils.getCurrentUser().getShumi_tokenSecret())) {

                        ShumiSdkPurchaseFundParam fundParam = new ShumiSdkPurchaseFundParam();
                        fundParam.setParam("P", fund.getCode(), fund.getName(), fund.getRiskLevel(), "前端申购", "基金");
                        ShumiSdkTradingHelper.purchase(this, fundParam);
                    } else {
                        getContext().pushFragmentToBackStack(FirstApplyFragment.class, fund);
                    }
                }
            } catch (Exception e) {
                // Any exception from the login or purchase steps is printed, and the click does
                // nothing more.
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by both the forecast text and the calculator icon, passing the current fund to
     * DepositFragment.
     */
    protected void onForecastButtonClick() {
        getContext().pushFragmentToBackStack(DepositFragment.class, fund);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers with the bus only while resumed. onPause undoes it, and Otto expects each
        // register to be paired with one unregister.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }
}
