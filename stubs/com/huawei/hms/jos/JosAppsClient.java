/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class JosAppsClient {

    /** When set, the next init fails once with this status code. */
    public static Integer failCode;
    /** The params of the last init, with the game's anti-addiction callback. */
    public static AppParams appParams;

    public Task<Void> init(AppParams params) {
        appParams = params;
        Integer code = failCode;
        failCode = null;
        if (code != null) {
            return new Task<>(null, new ApiException(new Status(code, "game init failed")));
        }
        return new Task<>(null, null);
    }
}
