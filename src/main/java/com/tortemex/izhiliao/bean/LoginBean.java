package com.tortemex.izhiliao.bean;

/**
 * agent/login 与 agent/quickRegister 的返回：会话凭证与经纪人 id
 */
public class LoginBean {
    public String token;
    public String agentId;
}
