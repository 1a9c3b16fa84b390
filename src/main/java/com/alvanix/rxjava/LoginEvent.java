/*
 * Event carrying a state string; BaseCallBack posts it with "1" when the server reports no login.
 */
package com.alvanix.rxjava;

public class LoginEvent {
public String state;
    public LoginEvent(String state){
this.state=state;
    }
}
