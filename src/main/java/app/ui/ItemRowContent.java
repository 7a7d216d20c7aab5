/*
 * Draws the card for one client row when d is called with an item scope, index, composer and
 * changed flags. Kind 0 ends in ClientCards.ClientGridItem and any other kind ends in
 * ClientCards.ClientListItem. Both branches look the client up in rows by index, find its group in
 * groups by the client's id and read the current amount from amountState. The card is paired with
 * a SetClientAction that is stored through the composer and rebuilt only when the checks below
 * call for it.
 */
package app.ui;

import components.ClientCards;
import app.backup.Client;
import model.Entry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ItemRowContent extends o2.j_2 implements n2.g_2 {
    public final int kind;
    public final ArrayList rows;
    public final Map groups;
    public final M.i0_2 selection;
    public final M.d0_2 amountState;

    /**
     * The 4 passed to super equals the number of parameters d takes.
     */
    public ItemRowContent(ArrayList rows, Map groups, M.i0_2 selection, M.d0_2 amountState, int kind) {
        super(4);
        this.kind = kind;
        this.rows = rows;
        this.groups = groups;
        this.selection = selection;
        this.amountState = amountState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                u.l_2 itemScope = (u.l_2) obj;
                int index = ((Number) obj2).intValue();
                M.p_2 composer = (M.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                // Example: changed = 0x80 with f and d both false gives 0x80|2 = 0x82, then
                // 0x82|16 = 0x92, which stays 146 after masking with 0x93, so only O() runs if A()
                // is true; if f were true, 4 replaces 2, the masked value is 0x90 and the card is
                // drawn.
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Skip when neither the scope nor the index changed.
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.A()) {
                    composer.O();
                } else {
                    // index must lie inside rows, else get throws IndexOutOfBoundsException.
                    Client client = (Client) this.rows.get(index);
                    // Each T here is closed by a later p(false): the inner pair wraps the stored
                    // action and the outer pair wraps the whole card, so keep them paired when
                    // editing.
                    composer.T(-913063053);
                    Long id = client.id;
                    List list = (List) this.groups.get(id);
                    // A client whose id has no key in groups gets b2.u_2.d passed to b2.l_2.C0 in
                    // place of a list.
                    Entry entry = (Entry) b2.l_2.C0(list == null ? b2.u_2.d : list);
                    long amount = ((Number) this.amountState.getValue()).longValue();
                    composer.T(-1137830413);
                    M.i0_2 selection = this.selection;
                    // The non-short-circuit | makes both f calls run every time, whatever the
                    // first one returns.
                    boolean invalid = composer.f(selection) | composer.f(client);
                    Object remembered = composer.J();
                    // When neither condition holds, the object returned by J() is reused as the
                    // click action.
                    if (invalid || remembered == M.l_2.a) {
                        remembered = new SetClientAction(client, selection, 0);
                        composer.d0(remembered);
                    }
                    n2.a_2 onClick = (n2.a_2) remembered;
                    composer.p(false);
                    ClientCards.ClientGridItem(client, entry, amount, onClick, composer, 0);
                    composer.p(false);
                }
                return a2.A_2.a;
            }
            default: {
                // Same steps as kind 0, but with a different scope type, its own T numbers,
                // SetClientAction kind 1 and ClientListItem; keep both branches in step when
                // changing either.
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
                int index = ((Number) obj2).intValue();
                M.p_2 composer = (M.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.A()) {
                    composer.O();
                } else {
                    Client client = (Client) this.rows.get(index);
                    composer.T(-912788331);
                    Long id = client.id;
                    List list = (List) this.groups.get(id);
                    Entry entry = (Entry) b2.l_2.C0(list == null ? b2.u_2.d : list);
                    long amount = ((Number) this.amountState.getValue()).longValue();
                    composer.T(-1137821613);
                    M.i0_2 selection = this.selection;
                    boolean invalid = composer.f(selection) | composer.f(client);
                    Object remembered = composer.J();
                    if (invalid || remembered == M.l_2.a) {
                        remembered = new SetClientAction(client, selection, 1);
                        composer.d0(remembered);
                    }
                    n2.a_2 onClick = (n2.a_2) remembered;
                    composer.p(false);
                    ClientCards.ClientListItem(client, entry, amount, onClick, composer, 0);
                    composer.p(false);
                }
                return a2.A_2.a;
            }
        }
    }
}
