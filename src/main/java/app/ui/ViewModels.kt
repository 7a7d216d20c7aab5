/* The agenda's view model under the name its Kotlin coroutines and screens give it. */
package app.ui

typealias AssistantViewModel = MainViewModel
