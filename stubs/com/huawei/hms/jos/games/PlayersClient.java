/* Stand-in for Huawei Mobile Services, written from this project's callers, not from Huawei's code. */
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerRoleInfo;
import com.huawei.hms.support.account.service.AccountAuthService;

public class PlayersClient {

    /** The last role saved. */
    public static PlayerRoleInfo savedRole;

    /** The player of the device's signed-in account. */
    public Task<Player> getGamePlayer() {
        if (!AccountAuthService.signedIn) {
            return new Task<>(null, AccountAuthService.notSignedIn());
        }
        return new Task<>(new Player("player-1", "open-1"), null);
    }

    public Task<Void> savePlayerRole(PlayerRoleInfo role) {
        savedRole = role;
        return new Task<>(null, null);
    }
}
