/*
 * Runs the DalbeBex ID window under JUnit 4. Before each test, standard output is captured in a
 * buffer and a fresh window from main is located; after each test, the window is disposed and the
 * console restored. The tests type IDs into the field, press buttons, and check the result labels,
 * the console text, the error dialog and the exit status. The tests treat an ID as two year digits
 * in the 1900s, a three-digit day number, then four more digits.
 */
package Dalbebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//Drives the NIC Magic window that DalbeBex.main opens, through its own buttons and field.
public class DalbeBexTest
{
    DalbeBex nic;
    ByteArrayOutputStream console = new ByteArrayOutputStream();
    PrintStream stdout = System.out;

    @Before
    public void start()
    {
        // Autoflush makes each println reach the buffer at once, so the console checks see it
        // without an explicit flush.
        System.setOut(new PrintStream(console, true));
        DalbeBex.main(new String[0]);
        // Disposed frames from earlier tests can still be listed, so only a displayable DalbeBex
        // is taken as this test's window.
        for (Frame frame : Frame.getFrames())
        {
            if (frame instanceof DalbeBex && frame.isDisplayable())
            {
                nic = (DalbeBex) frame;
            }
        }
    }

    @After
    public void stop()
    {
        // Disposing here keeps the next test's frame search from finding this window.
        nic.dispose();
        System.setOut(stdout);
    }

    @Test
    public void mainShowsTheWindowAndWelcome()
    {
        assertEquals("NIC Magic", nic.getTitle());
        assertTrue(nic.isShowing());
        for (Component part : new Component[] {nic.jtfIDNo, nic.jbtSubmit, nic.jbtClear, nic.jbtExit})
        {
            assertSame(nic.getContentPane(), part.getParent());
        }
        assertEquals("Submit Clear Exit", nic.jbtSubmit.getText()+" "+nic.jbtClear.getText()+" "+nic.jbtExit.getText());
        assertTrue(console.toString().contains("Welcome to DalbeBex"));
    }

    @Test
    public void submitAndEnterShowTheBirthdayAndSex()
    {
        nic.jtfIDNo.setText("858391357");
        nic.jbtSubmit.doClick();
        // 839 is over 500, so the sex is female and the day is 339; Jan 31 plus Feb 29 plus the
        // months to November end make 335, and 4 more gives December 4.
        assertEquals("Your Birth day is 1985 December 4.", nic.jlbResult.getText());
        assertEquals("You are a Famale", nic.jlbMaleOrFemale.getText());
        assertTrue(console.toString().contains("Entered ID no is 858391357"+System.lineSeparator()
                                               +System.lineSeparator()+"Your Birth day is 1985 December 4."));

        nic.jtfIDNo.setText("840601234");
        nic.jtfIDNo.postActionEvent();
        // Day 060 is February 29, which is accepted because 1984 is a leap year.
        assertEquals("Your Birth day is 1984 February 29.", nic.jlbResult.getText());
        assertEquals("You are a Male", nic.jlbMaleOrFemale.getText());
    }

    @Test
    public void wrongIdsGetTheErrorDialog() throws Exception
    {
        // These cover an empty ID, wrong length, a non-digit, day numbers 000, 367, 500 and 867,
        // and February 29 in 1985 and 1900, for both sexes.
        String[] ids = {"", "85839135", "8583913570", "85839135x", "850001234", "853671234",
                        "855001234", "858671234", "850601234", "855601234",
                        "000601234", "005601234"};
        for (String id : ids)
        {
            // Each pass first fills the labels and then clears the console, so the checks below
            // show that this bad ID emptied the labels and printed its own message.
            nic.jtfIDNo.setText("858391357");
            nic.jbtSubmit.doClick();
            console.reset();
            nic.jtfIDNo.setText(id);
            assertEquals(id, "Invalid ID Number. Check the ID number you have entered.", submitAndDismissDialog());
            assertEquals(id, "", nic.jlbResult.getText()+nic.jlbMaleOrFemale.getText());
            assertTrue(id, console.toString().contains("INVALID ID NUMBER"));
        }
    }

    @Test
    public void clearEmptiesTheFieldAndResult()
    {
        nic.jtfIDNo.setText("858391357");
        nic.jbtSubmit.doClick();
        nic.jbtClear.doClick();
        assertEquals("", nic.jtfIDNo.getText()+nic.jlbResult.getText()+nic.jlbMaleOrFemale.getText());
    }

    @Test
    public void exitEndsWithStatusZero()
    {
        // A one-element array lets the anonymous class record the code; -1 stays only if exit is
        // never reached.
        int[] status = {-1};
        // checkPermission allows everything, while checkExit records the code and throws, so the
        // test JVM keeps running.
        System.setSecurityManager(new SecurityManager()
        {
            public void checkPermission(Permission permission)
            {
            }

            public void checkExit(int code)
            {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try
        {
            nic.jbtExit.doClick();
        }
        catch (SecurityException expected)
        {
        }
        finally
        {
            System.setSecurityManager(null);
        }
        assertEquals(0, status[0]);
    }

    //Day numbers count 29 days for February in every year, so they are the day of year in a
    //leap year; a female's is the same plus 500.
    @Test
    public void monthEdgesGiveTheSameDateInEveryYearAndSex()
    {
        for (int month = 1; month <= 12; month++)
        {
            // Day numbers use a 29-day February, which matches 1984's day of year.
            LocalDate first = LocalDate.of(1984, month, 1);
            for (LocalDate date : new LocalDate[] {first, first.plusMonths(1).minusDays(1)})
            {
                // February 29 is skipped because year 85 would reject it.
                if (date.getDayOfYear() == 60)
                {
                    continue;
                }
                for (String year : new String[] {"84", "85"})
                {
                    for (int sex = 0; sex <= 500; sex += 500)
                    {
                        // For example, December 31 is day 366, so the female ID is 848661234.
                        nic.jtfIDNo.setText(year+String.format("%03d", date.getDayOfYear()+sex)+"1234");
                        nic.jbtSubmit.doClick();
                        assertEquals("Your Birth day is 19"+year+" "
                                     +date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH)+" "
                                     +date.getDayOfMonth()+".", nic.jlbResult.getText());
                        assertEquals(sex > 0 ? "You are a Famale" : "You are a Male", nic.jlbMaleOrFemale.getText());
                    }
                }
            }
        }
    }

    //The dialog is modal, so Submit is pressed on a helper thread while this one finds the
    //dialog, reads its message and closes it.
    String submitAndDismissDialog() throws Exception
    {
        Thread submit = new Thread(nic.jbtSubmit::doClick);
        submit.start();
        JDialog dialog = null;
        // The dialog is polled every 50 ms for about five seconds at most.
        for (int tries = 0; dialog == null && tries < 100; tries++)
        {
            Thread.sleep(50);
            for (Window window : Window.getWindows())
            {
                if (window instanceof JDialog && window.isShowing())
                {
                    dialog = (JDialog) window;
                }
            }
        }
        assertNotNull("no error dialog", dialog);
        assertEquals("NIC Magic", dialog.getTitle());
        assertTrue(dialog.isModal());
        // showMessageDialog places its JOptionPane as the first component of the dialog's content
        // pane.
        String message = (String) ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
        // Closing the dialog on the event thread ends the modal wait, so the helper's doClick can
        // return and be joined.
        SwingUtilities.invokeAndWait(dialog::dispose);
        submit.join(5000);
        assertFalse(submit.isAlive());
        return message;
    }
}
