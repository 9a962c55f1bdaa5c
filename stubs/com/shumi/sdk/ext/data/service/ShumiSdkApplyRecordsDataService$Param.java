// Stand-in for the Shumi fund SDK's apply records request (not served by any registry). The callers
// name it ShumiSdkApplyRecordsDataService$Param, so it is a top-level class under that name, like
// the project's Outer$1 classes. Its fields go to the server as form parameters.
package com.shumi.sdk.ext.data.service;

public class ShumiSdkApplyRecordsDataService$Param {
    /**
     * Page number, starting at 1.
     */
    public Integer PageIndex;
    public Integer PageSize;
    /**
     * Date bounds "yyyy-MM-dd", both inclusive.
     */
    public String StartTime;
    public String EndTime;
}
