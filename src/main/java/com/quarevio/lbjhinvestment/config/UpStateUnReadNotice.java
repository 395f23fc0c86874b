package com.quarevio.lbjhinvestment.config;

import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.utils.GsonUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;

import java.util.List;

/**
 * Ids of system notices not yet marked read, kept as JSON in the "NoticeUnRead" preference.
 */
public class UpStateUnReadNotice {

    private static final String KEY = "NoticeUnRead";

    public List<String> unReadeId;

    /** The stored list, or null when nothing is stored. */
    public static UpStateUnReadNotice getUnreadeNotice() {
        String json = (String) SPrefUtils.get(MApplication.gainContext(), KEY, "");
        if (json.length() == 0) {
            return null;
        }
        UpStateUnReadNotice notice = GsonUtils.json2Bean(json, UpStateUnReadNotice.class);
        return notice == null || notice.unReadeId == null ? null : notice;
    }

    /** Marks the notice read: removes its id from the stored list. */
    public static void UpState(String id) {
        UpStateUnReadNotice notice = getUnreadeNotice();
        if (notice != null && notice.unReadeId.remove(id)) {
            SPrefUtils.put(MApplication.gainContext(), KEY, GsonUtils.bean2Json(notice));
        }
    }
}
