// Stand-in for the Shumi fund SDK's data service callback (not served by any registry). Both calls
// arrive on the main thread; holder is the data service that answered.
package com.shumi.sdk.data.service.openapi;

public interface IShumiSdkOpenApiDataServiceHandler {

    /**
     * @param response the parsed bean (also what the service's getData(response) returns)
     */
    void onGetData(Object response, Object holder);

    /**
     * @param errorInfo JSON text with a "Message" key
     */
    void onGetError(int errorCode, String errorInfo, Throwable throwable, Object holder);
}
