/*
 * Two constants, Spinner and ProgressBar, naming loading indicator styles.
 */
package app.popup.listener;

public enum LoadingStyle
{
    Spinner, ProgressBar;

}
