package com.elbetix.android.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Patterns;
import android.widget.Toast;

import com.elbetix.android.Login.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import me.drakeet.support.toast.ToastCompat;

/**
 * Helpers shared by the screens: connectivity, messages, the session-out redirect and the checks
 * of what the member types.
 */
public class Utility {

    public static boolean isInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showMessage(Context context, String message) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.makeText(context, message, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The server ended the session: forgets it and opens the login screen in a new task.
     */
    public static void LoginRedirect(Activity activity) {
        AppPreference appPreference = new AppPreference(activity);
        appPreference.setUserName("");
        appPreference.setUserSereverName("");
        appPreference.setUserSessionId("");
        appPreference.setSelfPhotoId("");
        showMessage(activity, "Session expired, please login again");
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private static boolean check(String text, String characters, int min, int max) {
        return text != null && text.matches("[" + characters + "]{" + min + "," + max + "}");
    }

    /** Letters and digits only. */
    public static boolean AlphaNumeric_Text_Check(String text, int min, int max) {
        return check(text, "A-Za-z0-9", min, max);
    }

    /** Digits, with the separators of a phone number. */
    public static boolean Semi_Numeric_Digit_Check(String text, int min, int max) {
        return check(text, "0-9+\\- ", min, max);
    }

    /** Letters, digits, spaces and the punctuation of an address. */
    public static boolean uf_AlphaNumeric_Address_Check(String text, int min, int max) {
        return check(text, "A-Za-z0-9 ,./#()&:'\\-", min, max);
    }

    /** As uf_AlphaNumeric_Address_Check, with line breaks and a few more signs. */
    public static boolean uf_Modified_AlphaNumeric_Address_Check(String text, int min, int max) {
        return check(text, "A-Za-z0-9 ,./#()&:'\\-\\n;@+_", min, max);
    }

    /** Letters, spaces and dots. */
    public static boolean AlphaBetic_Name_Check(String text, int min, int max) {
        return check(text, "A-Za-z .", min, max);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidEmail(String email, int min, int max) {
        return isValidEmail(email) && email.length() >= min && email.length() <= max;
    }

    /**
     * @param serverDate a date as the server sends it, yyyy-MM-dd
     * @return the date as MM/dd/yyyy, or serverDate itself when it is not such a date
     */
    public static String ShowSalesDate(String serverDate) {
        try {
            return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(serverDate));
        } catch (ParseException e) {
            return serverDate;
        }
    }
}
