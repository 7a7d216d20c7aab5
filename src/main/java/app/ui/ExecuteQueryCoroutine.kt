package app.ui

import app.backup.Category
import app.backup.CategoryDao
import app.backup.CategoryWriteCallable
import util.RoomDbUtil

/**
 * Executa no banco Room a operação 2 do DAO de categorias para a [Category] informada.
 */
internal suspend fun AssistantViewModel.executeQuery(entity: Category) {
    val dao: CategoryDao = container.categoryDao
    // Runs on the DAO's own database; operation code 2 passes unchanged to CategoryWriteCallable.
    RoomDbUtil.execute(dao.db, CategoryWriteCallable(dao, entity, 2))
}
