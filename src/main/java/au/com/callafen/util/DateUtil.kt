/*
 * Holds one shared formatter for pause-alert dates; its MMM month text follows the default locale.
 */
package au.com.callafen.util

import org.threeten.bp.format.DateTimeFormatter

@SuppressWarnings("WeakerAccess")
object DateUtil {

    val pauseAlertsFormatPattern : DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MMM/yyyy")


}
