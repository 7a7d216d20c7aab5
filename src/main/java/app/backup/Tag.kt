/* The settings screen's name for a category (name and colour). */
package app.backup

typealias Tag = Category
