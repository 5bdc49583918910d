/*
 * Checks an email against Android's Patterns.EMAIL_ADDRESS, with null rejected, and a password
 * against a length-and-digits rule.
 */
package ae.zalbenor.utils;

import android.util.Patterns;

public class Validator {

  public boolean isValidEmail(String email) {
    if (email == null) {
      return false;
    }
    return Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public boolean isValidPassword(String password) {
    // The lookahead needs two digits anywhere and the body six or more non-whitespace characters:
    // "abc1d2" passes, "abcde1" fails.
    return password != null && password.matches("(?=.*?\\d.*\\d)[\\S]{6,}");
  }
}
