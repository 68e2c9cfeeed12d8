/*
 * Static holder for the application Context, assigned when the application starts.
 */
package melnoren.script.javafun;

import android.content.Context;

// 由 GlobalApplication 设置，AdjustManager.init 读取
public class AppContextHolder {

    public static Context context;

}
