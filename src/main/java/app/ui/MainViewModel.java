/*
 * Holds the screen state for the main UI. The constructor pulls the AppointmentRepository from the
 * application, then turns its settings and DAO queries into shared flows bound to the scope from
 * androidx.lifecycle.N_2.j(this). Theme and selected date are writable holders, and
 * dayAppointments follows selectedDate, so setSelectedDate is how the shown day changes. Save and
 * sync requests go to coroutines launched in that same scope, and the methods return without
 * waiting; sync also passes along a done callback.
 */
package app.ui;

import android.app.Application;

import app.alarm.AppContextUtils;
import app.backup.Appointment;
import app.backup.AppointmentDao;
import app.backup.AppointmentRepository;
import app.backup.CategoryDao;
import app.backup.CategoryQueryCallable;
import app.backup.ClientDao;
import app.backup.ClientQueryTask;
import app.backup.Draft;
import app.backup.EventQuery;
import app.backup.RecurrenceScope;
import app.backup.SettingsStore;
import app.calendar.time.PtDates;
import com.example.jarvis.JarvisApp;
import com.brimelix.assistant.data.JarvisDb_Impl;

import java.time.LocalDate;

public final class MainViewModel extends androidx.lifecycle.a_2 {
    public final AppointmentRepository container;

    public final C2.F categories;

    public final C2.F<java.util.List<app.backup.Client>> clients;

    public final C2.F clockFlow;

    public final C2.F dayAppointments;

    public final C2.F dirtyCount;

    public final C2.K_2 events;

    public final M.d0_2 overlayState;

    public final SettingsStore preferences;

    public final C2.W_2 selectedDate;

    public final C2.W_2 themeState;

    public final C2.F upcomingAppointments;

    public MainViewModel(Application app) {
        super();
        o2.i_2.f(app, "app");
        JarvisApp.Companion.getClass();
        AppointmentRepository repository = AppContextUtils.container(app);
        this.container = repository;
        SettingsStore settings = repository.settings;
        this.preferences = settings;
        // Falls back to "dark" when no theme has been stored. The value is read once here, so
        // later changes to the stored preference do not reach themeState by themselves.
        String theme = settings.prefs.getString("theme", "dark");
        o2.i_2.c(theme);
        this.themeState = C2.L_2.b(theme);
        ClockTicker ticker = new ClockTicker(2, null);
        // Each shared flow below uses the same C2.O_2.a(5000L, 2) start policy and differs only in
        // its source and starting value: the current time here, b2.u_2.d for the lists and 0 for
        // the dirty count.
        this.clockFlow = C2.L_2.k(kotlinx.coroutines.flow.FlowKt.flow(ticker), androidx.lifecycle.N_2.j(this), C2.O_2.a(5000L, 2), System.currentTimeMillis());
        C2.W_2 dateFlow = C2.L_2.b(LocalDate.now());
        this.selectedDate = dateFlow;
        // Appointments of the selected day, switching whenever the date changes.
        C2.u_2 transform = new C2.u_2(null, this);
        int concurrency = C2.v_2.a;
        D2.o_2 latest = new D2.o_2(transform, dateFlow, e2.j_2.d, -2, B2.a_2.SUSPEND);
        z2.t_2 viewModelScope = androidx.lifecycle.N_2.j(this);
        C2.T_2 started = C2.O_2.a(5000L, 2);
        b2.u_2 initial = b2.u_2.d;
        this.dayAppointments = C2.L_2.k(latest, viewModelScope, started, initial);
        CategoryDao categoryDao = repository.categoryDao;
        categoryDao.getClass();
        s1.w_2 categoryQuery = s1.w_2.a("SELECT * FROM categories ORDER BY name COLLATE NOCASE", 0);
        String[] categoryTables = {"categories"};
        CategoryQueryCallable categoryCallable = new CategoryQueryCallable(categoryDao, categoryQuery, 3);
        this.categories = C2.L_2.k(e0.h_2.i((JarvisDb_Impl) categoryDao.db, categoryTables, categoryCallable), androidx.lifecycle.N_2.j(this), C2.O_2.a(5000L, 2), initial);
        AppointmentDao appointmentDao = repository.appointmentDao;
        appointmentDao.getClass();
        // Counts rows flagged dirty = 1; the flow shows 0 until the first query result arrives.
        s1.w_2 dirtyQuery = s1.w_2.a("SELECT COUNT(*) FROM appointments WHERE dirty = 1", 0);
        String[] dirtyTables = {"appointments"};
        EventQuery dirtyCallable = new EventQuery(appointmentDao, dirtyQuery, 15);
        this.dirtyCount = C2.L_2.k(e0.h_2.i((JarvisDb_Impl) appointmentDao.db, dirtyTables, dirtyCallable), androidx.lifecycle.N_2.j(this), C2.O_2.a(5000L, 2), 0);
        ClientDao clientDao = repository.clientDao;
        clientDao.getClass();
        s1.w_2 clientQuery = s1.w_2.a("SELECT * FROM clients ORDER BY name COLLATE NOCASE", 0);
        String[] clientTables = {"clients"};
        ClientQueryTask clientCallable = new ClientQueryTask(clientDao, clientQuery, 0);
        this.clients = C2.L_2.k(e0.h_2.i((JarvisDb_Impl) clientDao.database, clientTables, clientCallable), androidx.lifecycle.N_2.j(this), C2.O_2.a(5000L, 2), initial);
        // Appointments that ended at most 30 days ago.
        long since = System.currentTimeMillis() - 2592000000L;
        appointmentDao.getClass();
        // The cutoff since is computed once, when the view model is built: 2592000000 ms is 30 ×
        // 86,400,000. A model created at time T therefore keeps matching rows with endMillis >= T
        // − 2,592,000,000 and does not move that window while it lives.
        s1.w_2 upcomingQuery = s1.w_2.a("SELECT * FROM appointments WHERE deleted = 0 AND endMillis >= ? ORDER BY startMillis", 1);
        // The query has one placeholder, bound here at index 1 to the cutoff.
        upcomingQuery.o(since, 1);
        String[] upcomingTables = {"appointments"};
        EventQuery upcomingCallable = new EventQuery(appointmentDao, upcomingQuery, 14);
        this.upcomingAppointments = C2.L_2.k(e0.h_2.i((JarvisDb_Impl) appointmentDao.db, upcomingTables, upcomingCallable), androidx.lifecycle.N_2.j(this), C2.O_2.a(5000L, 2), initial);
        this.events = C2.L_2.a(0, 8, null, 5);
        this.overlayState = M.d_2.M(null, M.X_2.i);
    }

    /**
     * Returns at once; the work runs in DeleteEventCoroutine, which gets this model, the
     * appointment and the scope and is launched in the same scope as the flows.
     */
    public final void saveAppointment(Appointment appointment, RecurrenceScope scope) {
        o2.i_2.f(appointment, "a");
        z2.v_2.t(androidx.lifecycle.N_2.j(this), null, null, new DeleteEventCoroutine(this, appointment, scope, null), 3);
    }

    /**
     * Both bounds become start-of-day millis via PtDates, so passing the same date twice gives
     * equal bounds and the to day counts only from its first instant. How the bounds are applied
     * is left to observeBetween.
     */
    public final C2.G getAppointmentsBetween(LocalDate from, LocalDate to) {
        AppointmentRepository repository = this.container;
        repository.getClass();
        long fromMillis = PtDates.startOfDayMillis(from);
        long toMillis = PtDates.startOfDayMillis(to);
        return repository.appointmentDao.observeBetween(fromMillis, toMillis);
    }

    /**
     * Like saveAppointment, it only launches SyncAppointmentCoroutine with all arguments,
     * including done, and returns without waiting for it.
     */
    public final void syncAppointment(Draft draft, Appointment appointment, RecurrenceScope scope, n2.a_2 done) {
        o2.i_2.f(scope, "scope");
        o2.i_2.f(done, "done");
        z2.v_2.t(androidx.lifecycle.N_2.j(this), null, null, new SyncAppointmentCoroutine(appointment, this, draft, scope, done, null), 3);
    }

    /**
     * Writes the new date into selectedDate, which the dayAppointments flow follows.
     */
    public final void setSelectedDate(LocalDate date) {
        o2.i_2.f(date, "d");
        C2.W_2 dateFlow = this.selectedDate;
        dateFlow.getClass();
        dateFlow.j(null, date);
    }
}
