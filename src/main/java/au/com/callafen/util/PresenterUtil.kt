/*
 * Groups the action identifiers each presenter uses, one enum per presenter. All of them share the
 * Actions marker interface, so code can take any of them as one type. BookingsPresenterActions and
 * MorePresenterActions define no constants.
 */
package au.com.callafen.util

// Action identifiers used by the presenters.

@SuppressWarnings("WeakerAccess")
object PresenterUtil {

    enum class DealsPresenterActions : Actions {
        LOAD_DEALS,
    }

    enum class CategoriesPresenterActions : Actions {
        READ_AIRPORTS,
        UPDATE_AIRPORTS,
    }

    enum class OnboardingPresenterActions : Actions {
        READ_CATEGORIES,
        CREATE_USER,
    }

    enum class FeedbackPresenterActions : Actions {
        SAVE_FEEDBACK,
    }

    enum class DashboardPresenterActions : Actions {
        CREATE_USER
    }

    enum class BookingsPresenterActions : Actions

    enum class MorePresenterActions : Actions

    enum class MetadataPresenterActions : Actions {
        UPDATE_APPMETADATA
    }

    enum class AlertsSoundsPresenterActions : Actions {
        UPDATE_DEALSOUNDSTATE,
        UPDATE_REMOTENOTIFICATIONSSTATE,
        /**
         * A different value from the CREATE_USER constants in OnboardingPresenterActions and
         * DashboardPresenterActions; they never compare equal.
         */
        CREATE_USER,
        UPDATE_PAUSEALERTS,
    }

    interface Actions

}
