package app.calendar.time

import app.report.TextBuffer
import java.text.Normalizer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime

/** Interpretação de comandos de voz do calendário (pt-BR). */
object EventTextParser {
    /** Converte um número em dígitos ou por extenso ("vinte e cinco") em valor numérico; null se não reconhecido. */
    fun parseNumberWords(s: String): Int? {
        val text = s.trim()
        text.toIntOrNull()?.let { return it }
        // "vinte e cinco" splits into two parts: 20 + 5 = 25. Keys have no accents, so "três"
        // gives null, and so does an empty string.
        val parts = text.split(Regex("\\s+e\\s+"))
        var total = 0
        for (p in parts) {
            val n = numberWords[p] ?: return null
            total += n
        }
        return total
    }

    /**
     * Monta o evento: extrai o endereço (marcando o trecho como consumido em [buffer]), tira do
     * título os trechos já consumidos e as palavras de comando/ligação nas pontas.
     */
    @Suppress("LongParameterList")
    fun parseEvent(
        buffer: TextBuffer,
        text: String,
        dateTime: LocalDateTime,
        durationMinutes: Int?,
        reminders: ArrayList<Int>,
        recurrence: String?,
        timeAssumed: Boolean,
        dateAssumed: Boolean,
    ): ParsedVoice {
        // Os intervalos achados no texto normalizado valem para o texto original (mesmo comprimento).
        val addressMatch = Regex(
            "\\b(?:no\\s+endereco|no\\s+local|na\\s+(rua|avenida|av\\.?|praca))\\s+(.+)$",
            RegexOption.IGNORE_CASE,
        ).find(String(buffer.chars))
        val location: String? = if (addressMatch != null) {
            val groups = addressMatch.groups
            // Ranges found in buffer.chars are applied to the original text to keep its accents
            // and case. Group 1 is set only for rua/avenida/av/praca, so "na rua augusta 10"
            // becomes "Rua augusta 10".
            val streetType = groups[1]?.let { text.substring(it.range).replaceFirstChar { c -> c.uppercase() } + " " } ?: ""
            val street = text.substring(groups[2]!!.range.first, groups[2]!!.range.last + 1)
            val address = (streetType + street).trim().trimEnd('.', ',')
            buffer.consume(addressMatch.range)
            address
        } else {
            null
        }

        val remaining = buildString {
            // Consumed characters become spaces so indices stay aligned with text. The next line
            // collapses the gaps.
            text.forEachIndexed { index, ch -> append(if (buffer.consumed[index]) ' ' else ch) }
        }
        var title = remaining.replace(Regex("\\s+"), " ").trim()

        fun norm(x: String) = removeAccents(x)

        // Remove comandos e palavras de ligação do início; para se o trecho ocuparia o título inteiro.
        val leadingNoise = Regex(
            "^(?:ok\\s+google[,\\s]*|jarvis[,\\s]*|por\\s+favor[,\\s]*|(?:me\\s+)?(?:agende|agendar|marque|marcar|cadastre|cadastrar|crie|criar|adicione|adicionar|anote|anotar|coloque|colocar|registre|registrar|programe|programar)\\s*|(?:me\\s+)?(?:lembre|lembra)(?:-me)?\\s+(?:de|do|da)\\s+|lembrete\\s*(?:de|do|da|para)?\\s*|preciso\\s+(?:de\\s+|ir\\s+)?|tenho\\s+(?:que\\s+)?|vou\\s+(?:ao?\\s+)?|(?:uma?|o|a)\\s+(?=\\S)|(?:compromisso|evento|tarefa)\\s+(?:de\\s+|do\\s+|da\\s+|para\\s+|chamado\\s+)?(?=\\S)|(?:para|pra|de|do|da|que|e|as?|em|no|na|dia|ao|com|:|,|-)\\s+)",
            RegexOption.IGNORE_CASE,
        )
        for (attempt in 0 until 12) {
            // Matching runs on the normalized copy. removeAccents keeps the length, so the range
            // also fits the accented title.
            val match = leadingNoise.find(norm(title)) ?: break
            // The pattern is anchored at the start, so this is true only when the match covers the
            // whole title. The word is then kept, so "agendar" alone stays as the title.
            if (match.range.last + 1 >= title.length && !match.value.isBlank() && title.length == match.value.length) break
            title = title.substring(match.range.last + 1).trim()
        }

        // Remove palavras de ligação soltas no fim.
        val trailingNoise = Regex(
            "(?:\\s+|^)(?:para|pra|de|do|da|que|e|as?|em|no|na|dia|ao|com|,|\\.|-)$",
            RegexOption.IGNORE_CASE,
        )
        // At most 8 trailing words are removed, so "reunião com" becomes "reunião".
        for (attempt in 0 until 8) {
            val match = trailingNoise.find(norm(title)) ?: break
            title = title.substring(0, match.range.first).trim()
        }

        title = title.trim(' ', ',', '.', '-', ':')
        title = if (title.isEmpty()) "Compromisso" else title.replaceFirstChar { it.uppercase() }

        return ParsedVoice(
            title,
            dateTime,
            durationMinutes,
            reminders.distinct().sortedDescending(),
            location,
            recurrence,
            timeAssumed,
            dateAssumed,
            text,
        )
    }

    /** Tira os acentos caractere a caractere e passa para minúsculas, mantendo o comprimento. */
    fun removeAccents(text: String): String =
        buildString(text.length) {
            for (c in text) {
                // NFD puts the base letter first, so taking index 0 drops the accent and gives
                // exactly one char per input char.
                append(Normalizer.normalize(c.toString(), Normalizer.Form.NFD)[0].lowercaseChar())
            }
        }

    /** Converte a hora para 24 h conforme o período: "tarde"/"noite" somam 12; "12 da noite" é 0 h. */
    fun adjustHourForPeriod(period: String?, hour: Int): Int =
        when (period) {
            "tarde" -> if (hour in 1..11) hour + 12 else hour
            "noite" -> when {
                hour in 1..11 -> hour + 12
                hour == 12 -> 0
                else -> hour
            }
            else -> hour
        }

    fun create(text: String): TextBuffer = TextBuffer(text, 0)

    @JvmField val weekdayNames = mapOf(
        "segunda" to DayOfWeek.MONDAY, "terca" to DayOfWeek.TUESDAY, "quarta" to DayOfWeek.WEDNESDAY,
        "quinta" to DayOfWeek.THURSDAY, "sexta" to DayOfWeek.FRIDAY, "sabado" to DayOfWeek.SATURDAY, "domingo" to DayOfWeek.SUNDAY,
    )
}

private val numberWords = mapOf(
    "um" to 1, "uma" to 1, "dois" to 2, "duas" to 2, "tres" to 3, "quatro" to 4, "cinco" to 5,
    "seis" to 6, "sete" to 7, "oito" to 8, "nove" to 9, "dez" to 10, "onze" to 11, "doze" to 12,
    "treze" to 13, "catorze" to 14, "quatorze" to 14, "quinze" to 15, "dezesseis" to 16,
    "dezessete" to 17, "dezoito" to 18, "dezenove" to 19, "vinte" to 20, "trinta" to 30,
    "quarenta" to 40, "cinquenta" to 50,
)

/** Data válida para dia/mês; sem ano explícito, usa o ano de [reference] ou o seguinte se já passou. */
fun buildDate(day: Int, month: Int, explicitYear: Int?, reference: LocalDate): LocalDate? {
    // Day 31 in February passes this check, but LocalDate.of throws and null is returned.
    if (month !in 1..12 || day !in 1..31) return null
    var date = try {
        LocalDate.of(explicitYear ?: reference.year, month, day)
    } catch (e: Exception) {
        return null
    }
    // Without a year, a day earlier than reference moves to the next year. 29/02 in a non-leap
    // reference year gives null.
    if (explicitYear == null && date.isBefore(reference)) date = date.plusYears(1)
    return date
}
