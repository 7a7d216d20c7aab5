/* The category colour palette under the name the editor's colour swatches use (TimePickerContent):
 * the colours the default categories are seeded with. */
package app.backup

class Palette {
    companion object {
        @JvmField
        val COLORS: List<Int> = AppointmentRepository.CATEGORY_COLORS
    }
}
