/*
 * Pushes a controller onto a Conductor router so that both the push and the later pop slide
 * horizontally.
 */
package au.com.callafen.util.extensions

import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler

fun Router.pushWithHorizontalAnimation(controller: Controller) {
    // Each direction gets its own HorizontalChangeHandler instance.
    pushController(RouterTransaction.with(controller)
            .pushChangeHandler(HorizontalChangeHandler())
            .popChangeHandler(HorizontalChangeHandler()))
}
