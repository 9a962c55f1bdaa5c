// Stand-in for the Shumi fund SDK's data services (not served by any registry): the shared part of
// the seven services. Each asks the stand-in server for the signed-in account's data, parses the
// JSON into its bean with Gson and answers its handler on the main thread.
package com.shumi.sdk.ext.data.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.shumi.sdk.IShumiSdkDataBridge;
import com.shumi.sdk.ShumiSdkStandInClient;
import com.shumi.sdk.data.service.openapi.IShumiSdkOpenApiDataServiceHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ShumiSdkStandInDataService<T> {

    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final IShumiSdkDataBridge dataBridge;
    private final String path;
    private final Class<T> beanClass;
    private IShumiSdkOpenApiDataServiceHandler callback;
    /**
     * Bumped by cancel; an answer to an older request is dropped.
     */
    private volatile int requestNumber;

    protected ShumiSdkStandInDataService(Context context, IShumiSdkDataBridge dataBridge, String path, Class<T> beanClass) {
        this.dataBridge = dataBridge;
        this.path = path;
        this.beanClass = beanClass;
    }

    public void setDataServiceCallback(IShumiSdkOpenApiDataServiceHandler callback) {
        this.callback = callback;
    }

    public void get(Object param) {
        send("GET", param);
    }

    public void post(Object param) {
        send("POST", param);
    }

    public void cancel() {
        requestNumber++;
    }

    @SuppressWarnings("unchecked")
    public T getData(Object response) {
        return (T) response;
    }

    /**
     * The handler set at the time of the call gets the answer, so a later setDataServiceCallback
     * does not redirect a request already sent.
     */
    private void send(final String method, Object param) {
        final IShumiSdkOpenApiDataServiceHandler handler = callback;
        final int number = requestNumber;
        final JsonObject form = new JsonObject();
        String token = dataBridge.getAccessToken();
        form.addProperty("accessToken", token == null ? "" : token);
        ShumiSdkStandInClient.addFields(form, param);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = ShumiSdkStandInClient.GSON.fromJson(ShumiSdkStandInClient.request(method, path, form), beanClass);
                } catch (Exception e) {
                    result = e;
                }
                final Object answer = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (handler == null || number != requestNumber) {
                            return;
                        }
                        if (answer instanceof Exception) {
                            Exception e = (Exception) answer;
                            handler.onGetError(ShumiSdkStandInClient.errorCode(e), ShumiSdkStandInClient.errorInfo(e), e, ShumiSdkStandInDataService.this);
                        } else {
                            handler.onGetData(answer, ShumiSdkStandInDataService.this);
                        }
                    }
                });
            }
        });
    }
}
