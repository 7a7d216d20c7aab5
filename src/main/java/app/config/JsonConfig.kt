/* The navigation's builder lambdas: the edit route's arguments (21 id, 22 date) and the options of
   going to history (23, 24). */
package app.config

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import java.time.LocalDate

class JsonConfig(val kind: Int) : (Any?) -> Unit {
    override fun invoke(builder: Any?) {
        when (kind) {
            21 -> (builder as NavArgumentBuilder).apply { type = NavType.LongType; defaultValue = -1L }
            22 -> (builder as NavArgumentBuilder).apply { type = NavType.LongType; defaultValue = LocalDate.now().toEpochDay() }
            else -> (builder as NavOptionsBuilder).launchSingleTop = true
        }
    }
}
