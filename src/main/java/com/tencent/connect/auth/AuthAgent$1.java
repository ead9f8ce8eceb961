/*
 * Runnable that passes the secure library's file name and name to l_2.a, calls
 * JniInterface.loadSo, and then, if the agent still holds a live Activity, posts AuthAgent$1$1 to
 * that Activity's UI thread.
 */
package com.tencent.connect.auth;

import android.app.Activity;

import com.tencent.open.utils.l_2;
import com.tencent.open.web.security.JniInterface;
import com.tencent.tauth.IUiListener;

class AuthAgent$1 implements Runnable {
   final AuthAgent authAgent;
   final String value;
   final IUiListener listener;

   public AuthAgent$1(AuthAgent authAgent, String value, IUiListener listener) {
      this.authAgent = authAgent;
      this.value = value;
      this.listener = listener;
   }

   public void run() {
      l_2.a(AuthAgent.SECURE_LIB_FILE_NAME, AuthAgent.SECURE_LIB_NAME, 5);
      JniInterface.loadSo();
      // AuthAgent.e may return null and its referenced Activity may be gone, so both are checked
      // before anything is posted.
      if(AuthAgent.e(this.authAgent) != null) {
         Activity activity = (Activity)AuthAgent.e(this.authAgent).get();
         if(activity != null) {
            activity.runOnUiThread(new AuthAgent$1$1(this, activity));
         }
      }

   }
}
