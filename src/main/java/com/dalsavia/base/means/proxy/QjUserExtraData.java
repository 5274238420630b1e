/*
 * Immutable role record of role and server ids and names; the constructor stores its four strings
 * without checks.
 */
package com.dalsavia.base.means.proxy;

/**
 * The game role a game submits.
 */
public class QjUserExtraData {

    private final String roleId;
    private final String roleName;
    private final String serverId;
    private final String serverName;

    /**
     * Argument order is roleId, roleName, serverId, serverName; swapping these same-typed strings
     * still compiles.
     */
    public QjUserExtraData(String roleId, String roleName, String serverId, String serverName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }
}
