/*
 * Read-only holder for two host names and the scheme prefix stored in port. Nothing here joins
 * them.
 */
package com.dalnevik.dancy.bean.account;

/**
 * 按国家分配的服务器; port 是地址前缀, 如 "http://"
 */
public class DomainVo {

    private String domain;
    private String iotDomain;
    private String port;

    public String getDomain() {
        return domain;
    }

    public String getIotDomain() {
        return iotDomain;
    }

    public String getPort() {
        return port;
    }
}
