/*
 * An IOException that keeps the HTTP status code. Each constructor ends in the three-argument one,
 * which adds the code to the message. For example, new HttpException(404) reads "Http request
 * failed, status code: 404", and the message-only form records UNKNOWN (-1).
 */
package image.decode.options;

import androidx.annotation.Nullable;

import java.io.IOException;

/** Thrown when an HTTP request fails, carrying the response status code. */
public final class HttpException extends IOException {
  private static final long serialVersionUID = 1L;

  private final int statusCode;

  public static final int UNKNOWN = -1;

  public HttpException(int statusCode) {
    this("Http request failed", statusCode);
  }

  public int getStatusCode() {
    return statusCode;
  }

  @Deprecated
  public HttpException(String message) {
    this(message, UNKNOWN);
  }

  public HttpException(String message, int statusCode) {
    this(message, statusCode, /*cause=*/ null);
  }

  public HttpException(String message, int statusCode, @Nullable Throwable cause) {
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }
}
