/*
 * Captures the session cookie from responses. After the call proceeds, it takes the name=value
 * part of the first set-cookie header, falling back to the second header if the first part is
 * empty. It stores that value under loginCookie in PreferenceHelper, where
 * AppInfoHeaderInterceptor reads it back. The response is always returned unchanged, and
 * extraction errors are printed and ignored.
 */
package app.net;

import util.PreferenceHelper;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response response = chain.proceed(originalRequest);

        List<String> cookies = response.headers("set-cookie");

        if (!cookies.isEmpty()) {

            try {
                // Splitting on ';' drops attributes, for example "SID=abc; Path=/; HttpOnly"
                // becomes "SID=abc".
                String cookie = cookies.get(0).split(";")[0];

                if (cookie==null||cookie.isEmpty()){
                    cookie = cookies.get(1).split(";")[0];
                }
                PreferenceHelper.getInstance().putString("loginCookie",cookie);

                return response;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return response;
    }

}
