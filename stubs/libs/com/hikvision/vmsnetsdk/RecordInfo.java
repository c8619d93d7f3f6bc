// Plain stand-in for the camera platform SDK (a device that is not rebuilt here): the answer of a
// record query.
package com.hikvision.vmsnetsdk;

import java.util.ArrayList;
import java.util.List;

public class RecordInfo {
    public String segmentListPlayUrl;
    public List recSegmentList = new ArrayList();
}
