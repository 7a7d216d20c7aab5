/*
 * Text helpers for dictated input: keyword tables for client statuses, a title cleaner, and a name
 * matcher that ignores accents and case and matches whole words only. normalizeText underlies
 * mentionsName and is applied to both the name and the text, so they are compared in the same
 * form.
 */
package app.calendar.time;

import app.backup.ClientStatus;

import lambdas.JsonConfig;

import java.text.Normalizer;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/** Client-mention detection and title cleaning for the voice action. */
public abstract class VoiceTextUtils {

    /** Status keyword patterns, in order. */
    public static final List statusRules = b2.m_2.n0(new a2.j_2[]{new a2.j_2(ClientStatus.FAILED, "nao\\s+deu\\s+certo|nao\\s+fechou|nao\\s+fechado|vermelho|recusou|perdido|desistiu|nao\\s+quis|nao\\s+deu"), new a2.j_2(ClientStatus.NEW, "nao\\s+contatado|nao\\s+contactado|nao\\s+contatei|nao\\s+falei|branco|novo"), new a2.j_2(ClientStatus.WON, "verde|deu\\s+certo|fechou|fechado|convertido|ganho|aprovado|confirmou|confirmado"), new a2.j_2(ClientStatus.WAITING, "amarelo|em\\s+andamento|aguardando|esperando|contatado|contactado|ja\\s+falei|falei|sem\\s+resposta|encaminhando")});

    /**
     * Six short connector words, held as a Set.
     */
    public static final Set stopWords = b2.E.O(new String[]{"da", "de", "do", "dos", "das", "e"});

    public static String cleanTitle(String dictated) {
        String t = w2.o_2.Z(w2.o_2.Y(dictated).toString(), ',', '.', '!', '?', '"', '\'');
        Pattern compile = Pattern.compile("\\s+");
        o2.i_2.e(compile, "compile(...)");
        o2.i_2.f(t, "input");
        // Runs of any whitespace, including tabs and newlines, collapse to a single space.
        String replaceAll = compile.matcher(t).replaceAll(" ");
        o2.i_2.e(replaceAll, "replaceAll(...)");
        // Flag 66 is CASE_INSENSITIVE | UNICODE_CASE. The ^ anchor strips only one leading word,
        // so "o cliente Joao" becomes "cliente Joao".
        Pattern compile2 = Pattern.compile("^(?:o|a|os|as|cliente|chamado|chamada)\\s+", 66);
        o2.i_2.e(compile2, "compile(...)");
        String replaceAll2 = compile2.matcher(replaceAll).replaceAll("");
        o2.i_2.e(replaceAll2, "replaceAll(...)");
        // Longer text is not taken as a title.
        if (replaceAll2.length() > 60) {
            return "";
        }
        // The text goes through w2.o_2.Q with a space separator and is rejoined by b2.l_2.I0 with
        // " ".
        return b2.l_2.I0(w2.o_2.Q(replaceAll2, new char[]{' '}), " ", null, null, new JsonConfig(13), 30);
    }

    public static String normalizeText(String s) {
        final Normalizer.Form nfd = Normalizer.Form.NFD;
        StringBuilder sb = new StringBuilder(s.length());
        int length = s.length();
        for (int i = 0; i < length; i++) {
            // Decomposing one char under NFD and keeping its first char drops combining accents,
            // for example 'É' becomes 'E' and then 'e'. The output length always equals the input
            // length.
            sb.append(Character.toLowerCase(Normalizer.normalize(String.valueOf(s.charAt(i)), nfd).charAt(0)));
        }
        String result = sb.toString();
        o2.i_2.e(result, "toString(...)");
        return result;
    }

    public static boolean mentionsName(String text, String nameText) {
        o2.i_2.f(text, "text");
        o2.i_2.f(nameText, "name");
        String name = w2.o_2.Y(normalizeText(nameText)).toString();
        // A single character is too short to match.
        if (name.length() < 2) {
            return false;
        }
        String quote = Pattern.quote(name);
        o2.i_2.e(quote, "quote(...)");
        // The lookarounds forbid a letter or digit on either side, so "ana" matches in "falei com
        // ana." but not inside "mariana". Pattern.quote keeps characters such as '.' literal.
        String pattern = "(?<![\\p{L}\\p{N}])" + quote + "(?![\\p{L}\\p{N}])";
        o2.i_2.f(pattern, "pattern");
        Pattern compile = Pattern.compile(pattern);
        o2.i_2.e(compile, "compile(...)");
        // The text is normalised too, so "João" in the text matches the name "Joao".
        return compile.matcher(normalizeText(text)).find();
    }
}
