/*
 * Holds a pause's month total and a mutable, nullable resume date.
 */
package au.com.callafen.data.local.model

import org.threeten.bp.LocalDate

data class PauseMonthItem (val monthTotal: Int, var resumeDate: LocalDate?)
