/*
 * Runs one of several no-argument system actions chosen by kind, each reading or writing the
 * shared text state. Kind 0 dials the digits in the text, and kind 1 opens a map search for it.
 * Kind 2 checks on-device pt-BR speech recognition and reports through D2.D_2. Kind 3 requests the
 * recognition model download. Any other kind either schedules the app update or starts
 * UpdateManager.unknownSourcesIntent. Kinds 0 and 1 catch any Throwable from building or starting
 * the intent and pass it to a2.a_2.b instead of letting it propagate.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.speech.ModelDownloadListener;
import android.speech.SpeechRecognizer;

import app.update.UpdateManager;
import app.ui.screens.UiHelpers;
import java.util.concurrent.Executor;
import speech.OfflinePackCheck;
import speech.VoiceRecognizer;

public final class SystemActionHandler implements n2.a_2 {
    public final Context context;
    public final M.d0_2 textState;
    public final int kind;

    public SystemActionHandler(Context context, M.d0_2 textState, int kind) {
        this.kind = kind;
        this.context = context;
        this.textState = textState;
    }

    @Override
    public final Object a() {
        a2.A_2 unit = a2.A_2.a;
        M.d0_2 state = textState;
        Context context = this.context;
        switch (kind) {
            case 0:
                try {
                    String number = (String) state.getValue();
                    StringBuilder digits = new StringBuilder();
                    int length = number.length();
                    // Keeps only digits and '+', so "+55 (11) 9876-5432" becomes "+551198765432".
                    // Empty text gives the URI "tel:". Character.isDigit also keeps non-ASCII
                    // digits.
                    for (int i = 0; i < length; i++) {
                        char charAt = number.charAt(i);
                        if (Character.isDigit(charAt) || charAt == '+') {
                            digits.append(charAt);
                        }
                    }
                    String dialable = digits.toString();
                    o2.i_2.e(dialable, "toString(...)");
                    Uri uri = Uri.parse("tel:" + dialable);
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is involved.
                    context.startActivity(new Intent("android.intent.action.DIAL", uri));
                } catch (Throwable error) {
                    a2.a_2.b(error);
                }
                return unit;
            case 1:
                try {
                    // Uri.encode percent-encodes the text, so "Rua A, 10" becomes
                    // "Rua%20A%2C%2010". A geo:0,0 URI with q= asks a map app to search for that
                    // text.
                    Uri mapUri = Uri.parse("geo:0,0?q=" + Uri.encode((String) state.getValue()));
                    context.startActivity(new Intent("android.intent.action.VIEW", mapUri));
                } catch (Throwable error) {
                    a2.a_2.b(error);
                }
                return unit;
            case 2:
                D2.D_2 reporter = new D2.D_2(1, state);
                VoiceRecognizer.Companion.getClass();
                int sdk = Build.VERSION.SDK_INT;
                // checkRecognitionSupport exists only from API 33, so older devices get only a
                // message with Boolean.FALSE.
                if (sdk < 33) {
                    reporter.h("Android 12 ou anterior: o reconhecedor do Google decide se há modo offline (baixe o idioma em Configurações do Google → Reconhecimento de fala offline).", Boolean.FALSE);
                } else if (!SpeechRecognizer.isOnDeviceRecognitionAvailable(context)) {
                    reporter.h("Este aparelho não oferece reconhecimento de voz no próprio aparelho.", Boolean.FALSE);
                } else {
                    SpeechRecognizer recognizer = SpeechRecognizer.createOnDeviceSpeechRecognizer(context);
                    o2.i_2.e(recognizer, "createOnDeviceSpeechRecognizer(...)");
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.LANGUAGE", "pt-BR");
                    o2.i_2.e(intent, "putExtra(...)");
                    Executor executor;
                    if (sdk >= 28) {
                        executor = G1.e_2.c(context);
                    } else {
                        Handler handler = new Handler(context.getMainLooper());
                        executor = new N1.a_2(1, handler);
                    }
                    // The check's result is delivered later on executor through OfflinePackCheck,
                    // which also receives the recognizer; this method returns unit right after
                    // making the request.
                    recognizer.checkRecognitionSupport(intent, executor, new OfflinePackCheck(reporter, recognizer));
                }
                return unit;
            case 3:
                VoiceRecognizer.Companion.getClass();
                if (Build.VERSION.SDK_INT >= 33) {
                    SpeechRecognizer recognizer = SpeechRecognizer.createOnDeviceSpeechRecognizer(context);
                    o2.i_2.e(recognizer, "createOnDeviceSpeechRecognizer(...)");
                    Intent downloadIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.LANGUAGE", "pt-BR");
                    // The listener form of triggerModelDownload needs API 34, and its listener
                    // destroys the recognizer on success, scheduling or error. The API 33 path
                    // uses the one-argument form, and nothing here destroys that recognizer.
                    if (Build.VERSION.SDK_INT >= 34) {
                        recognizer.triggerModelDownload(downloadIntent, G1.e_2.c(context), new ModelDownloadListener() {
                            @Override
                            public void onProgress(int completedPercent) {
                            }

                            @Override
                            public void onSuccess() {
                                recognizer.destroy();
                            }

                            @Override
                            public void onScheduled() {
                                recognizer.destroy();
                            }

                            @Override
                            public void onError(int error) {
                                recognizer.destroy();
                            }
                        });
                    } else {
                        recognizer.triggerModelDownload(downloadIntent);
                    }
                }
                // The message is set on every SDK level, including below 33, where no download is
                // requested.
                state.setValue("Download do pacote iniciado (requer internet). Verifique novamente em instantes.");
                return unit;
            default:
                UpdateManager updateManager = UpdateManager.instance;
                // Without install permission, only the settings intent is started and state is
                // left unchanged. The download is scheduled and the message set only when installs
                // are allowed.
                if (!context.getPackageManager().canRequestPackageInstalls()) {
                    UiHelpers.startActivitySafely(context, UpdateManager.unknownSourcesIntent(context));
                } else {
                    UpdateManager.scheduleDownload(context);
                    state.setValue("Baixando… você será avisado para instalar.");
                }
                return unit;
        }
    }
}
