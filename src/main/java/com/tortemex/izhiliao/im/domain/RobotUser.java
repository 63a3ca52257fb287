package com.tortemex.izhiliao.im.domain;

/**
 * A chat robot: a chat user that answers by itself.
 */
public class RobotUser {
    public String username;
}
