/*
 * Shows a help list fetched from FinancePlatformService and opens a WebViewFragment for the tapped
 * entry. onViewCreated creates an empty HelpAdapter, starts loadHelpList and registers the click
 * listener. The load task fetches the entries and a base path, and onFinally prefixes each entry's
 * page with that path before attaching the adapter and filling it. onItemClick then reads the
 * title and that combined page from the clicked HelpVo.
 */
package cc.daldenex.goldpod.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.daldenex.goldpod.GodPodServiceProvider;
import cc.daldenex.goldpod.Injector;
import cc.daldenex.goldpod.R;
import cc.daldenex.goldpod.core.FinancePlatformService;
import cc.daldenex.goldpod.core.RestResponse;
import cc.daldenex.goldpod.domain.HelpVo;
import cc.daldenex.goldpod.domain.InfoVo;
import cc.daldenex.goldpod.ui.adapter.HelpAdapter;
import cc.daldenex.goldpod.ui.view.ShowMessageDialog;
import cc.daldenex.goldpod.util.SafeAsyncTask;

import in.srain.cube.mints.base.TitleBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;

/**
 * 帮助中心
 */
public class HelpCenterFragment extends TitleBaseFragment implements AdapterView.OnItemClickListener{

    @InjectView(R.id.helpList)
    protected ListView helpList;

    @Inject
    protected GodPodServiceProvider serviceProvider;
    @Inject
    FinancePlatformService financePlatformService;

    /**
     * Created in onViewCreated but attached to helpList only once the help entries have loaded.
     */
    HelpAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_help_center, container, false);
        ButterKnife.inject(this, root);
        setHeaderTitle(R.string.pref_help_center);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new HelpAdapter(getActivity().getLayoutInflater(), Collections.EMPTY_LIST);

        loadHelpList();

        helpList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to HelpVo; its page already carries the base path added in onFinally.
        final HelpVo helpVo = (HelpVo) parent.getItemAtPosition(position);
        final WebViewFragment$WebViewParam webParam = new WebViewFragment$WebViewParam();
        webParam.title = helpVo.getTitle();
        webParam.url = helpVo.getPage();
        getContext().pushFragmentToBackStack(WebViewFragment.class, webParam);
    }

    private void loadHelpList() {
        new SafeAsyncTask<Boolean>() {

            // Filled by fetchHelpList; null here tells onFinally that the request produced no
            // data.
            private List<HelpVo> helpVoList;
            private String basePath;

            @Override
            public Boolean call() {
                return fetchHelpList();
            }

            public Boolean fetchHelpList() {
                // If this call or the reads below throw, helpVoList stays null and onThrowable handles
                // the exception.
                final RestResponse<InfoVo<HelpVo>> response = financePlatformService.fetchHelp();
                helpVoList = response.getValue().getList();
                basePath = response.getValue().getBasePath();
                return true;
            }

            @Override
            protected void onThrowable(final Throwable e) {
                if (e instanceof RetrofitError) {
                    // Only Retrofit errors show the network dialog; others leave the list empty
                    // without a message.
                    ShowMessageDialog.show(getActivity(), 1000, R.string.error_tip, "网络异常", "请稍后再试!");
                }
            }

            @Override
            protected void onFinally() {
                // 请求失败时没有数据
                if (helpVoList == null) {
                    return;
                }

                List<HelpVo> items = new ArrayList<HelpVo>();

                // Each HelpVo is changed in place: basePath "/help/" and page "faq.html" give
                // "/help/faq.html", which onItemClick later opens.
                for (HelpVo helpVo : helpVoList) {
                    helpVo.setPage(basePath + helpVo.getPage());
                    items.add(helpVo);
                }

                // The adapter is set on the list only after data arrives, so until then the list
                // has no adapter at all.
                helpList.setAdapter(adapter);
                adapter.setItems(items);
            }
        }.execute();
    }
}
