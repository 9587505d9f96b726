/*
 * Turns a failure into a user-facing message taken from app string resources through the
 * BaseApplication instance. messageFor chooses by exception type: unknown host, socket timeout,
 * HTTP error, or parse and JSON errors, with a generic unknown-error string for anything else.
 * HTTP errors go to messageForHttpError, which groups the status code into 5xx, 4xx and 3xx
 * messages.
 */
package app.net;

import com.ww.appcore.R;

import app.application.BaseApplication;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionMessages {

    public static String messageForHttpError(HttpException e) {
        BaseApplication context = BaseApplication.companion.getInstance();
        //if the server responded with an error
        if (e.code() >= 500 && e.code() < 600) {
            return context.getStringResource(R.string.server_handler_exception);

        } else if (e.code() >= 400 && e.code() < 500) {
            return context.getStringResource(R.string.server_exception);

        } else if (e.code() >= 300 && e.code() < 400) {
            return context.getStringResource(R.string.request_redirect_exception);
        }
        // Codes outside 300 to 599, for example 200 or 600, fall back to the HttpException's own
        // message text.
        return e.message();
    }

   public static String messageFor(Throwable error) {
        BaseApplication context = BaseApplication.companion.getInstance();
        String message = context.getStringResource(R.string.unknown_exception);

        // Checks run in order and the first matching type wins; subclasses of these types match
        // too, and a null error gets the generic message.
        if (error instanceof UnknownHostException) {
            message = context.getStringResource(R.string.rs10158);

        } else if (error instanceof SocketTimeoutException) {
            message = context.getStringResource(R.string.rs10157);
        } else if (error instanceof HttpException) {
            message = messageForHttpError((HttpException) error);
        } else if (error instanceof ParseException || error instanceof JSONException) {
            message = context.getStringResource(R.string.data_parser_exception);
        }

        return message;
    }
}
