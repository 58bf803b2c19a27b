package Dalbebex;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

//=================================================================
//Nic Magic
//
//This is a Identity Card Number (IDNo) reading program.
//Based on IDNo this program find out the user(IDNo owner),
//1) birth day
//2) Male or Fameal
//
//NOTE: In this program IDno was cosidered without the V letter,
//      eg: 858391357
//
//Work Flow
//
//  DalbeBex is the main class in this progrms, it display a Graphical User Interface
//for user input IDNo and a Submit button. Once user enter a IDNo and press
//the enter key or Submit button, the birthday and sex of the user are shown
//below the buttons.
//  If the IDNo is wrong or not correspond to any Birthday a small pop up window
//will display the error.
//
//Clear button clears the entered IDNo and the result.
//
//Exit button can be press any time to exit the program.
//
//==================================================================
//Operation Birthday and leap year from IDNo
//
//Step 1st - check IDNo is 9 digits and numeric
//Step 2nd - 1st two digits of IDNo plus 1900 give intBYear
//Step 3rd - next 3 digits give the day number intBDay
//Step 4th - check is it a leap year
//Step 5th - day numbers 1-366 are male; 501-866 are fameal and 500 is
//           subtracted from them to get the day number
//Step 6th - day number 60 (29 February) is invalid if it is not a leap year
//Step 7th - find strBMonth and intBDate from the day number
//           (day numbers always count 29 days for February)
//Step 8th - printing result
//
//==================================================================
//GUI Layout
//
//  The main frame uses a FlowLayout and contains JLabel jlbIDNo,
//JTextField jtfIDNo, JLabel jlbExample, JButton jbtSubmit, JButton jbtClear,
//JButton jbtExit and the result labels jlbResult, jlbMaleOrFemale, jlbKasun
//
//===================================================================
public class DalbeBex extends JFrame implements ActionListener
{
    // buttons that trigger the actions
    JButton jbtSubmit;
    JButton jbtExit;
    JButton jbtClear;
    // labels for the prompt, the IDNo example and the results
    JLabel jlbIDNo,jlbResult,jlbBDay,jlbMaleOrFemale,jlbExample,jlbKasun;

    JTextField jtfIDNo;

    // Parent of the invalid IDNo message box
    JFrame jfrMsgBox;

    /**
     * These fields carry state between steps: getBDay and getBDate read the year, day number and
     * leap flag that getBYearAndBDay left here, so the three must run in that order.
     */
    int intBDay,intBDate,intBYear,intIDNO;

    String strBMonth,strIDNO;

    // true - fameale
    // false - Mele
    boolean blMF,blLeapYear;


    public DalbeBex()
    {
        //=============================
        //DEF main frame
        //=============================

        setTitle("NIC Magic");
        // FlowLayout wraps components by the frame width, so the row grouping depends on this
        // fixed width. The frame is not resizable, which keeps those rows in place.
        setSize(325,150);
        setResizable(false);
        // Closing the frame disposes it. The JVM then ends once no other window is left
        // displayable.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        FlowLayout flwLayOut = new FlowLayout();
        Container container = this.getContentPane();

        jlbIDNo = new JLabel("Enter your ID Card Number");

        jlbBDay = new JLabel("");
        jlbResult = new JLabel("");
        jlbMaleOrFemale = new JLabel("");
        jlbExample = new JLabel
                        ("                                                    eg: 858391357",JLabel.CENTER);
        jlbKasun = new JLabel("");


        jtfIDNo = new JTextField(9);

        jbtSubmit = new JButton("Submit");
        jbtExit = new JButton("Exit");
        jbtClear = new JButton("Clear");

        //=============================
        //Add event listener
        //=============================
        jbtSubmit.addActionListener(this);
        jbtClear.addActionListener(this);
        jbtExit.addActionListener(this);
        // A JTextField fires an action event when Enter is pressed, which lets Enter submit
        // without the button.
        jtfIDNo.addActionListener(this);

        //=============================
        //Add comnent to container
        //=============================
        container.add(jlbIDNo);
        container.add(jtfIDNo);
        container.add(jlbExample);
        container.add(jbtSubmit);
        container.add(jbtClear);
        container.add(jbtExit);
        container.add(jlbResult);
        container.add(jlbMaleOrFemale);
        container.add(jlbKasun);

        // FlowLayout takes no constraints, so setting it after the adds still places the
        // components in the order they were added.
        container.setLayout(flwLayOut);
    }

    public static void main(String[] args)
    {
        DalbeBex NIC = new DalbeBex();
        NIC.show();
        NIC.printAbtMe();
    }

    public void actionPerformed(ActionEvent e)
    {

        //Invoke method for valdate input Identry Card NO
        //Then pass teh method to find Birth DAy
        if(e.getSource() == jtfIDNo)
        {
            CalculateBDay();
        }

        else if(e.getSource() == jbtSubmit)
        {
            CalculateBDay();
        }
        else if(e.getSource() == jbtClear)
        {
            jlbResult.setText("");
            jlbMaleOrFemale.setText("");
            // A null text empties the field, the same as an empty string.
            jtfIDNo.setText(null);
        }

        else if(e.getSource() == jbtExit)
        {
            // Ends the whole JVM, unlike closing the window, which only disposes the frame.
            System.exit(0);
        }
    }

    /**
     * Enter in the text field and the Submit button both route here, so they behave the same.
     */
    public void CalculateBDay()
    {

        //Goto method for get Birhday;
        getBYearAndBDay();

    }

    public void showMsgBox()
    {

        // The dialog is modal and blocks until it is dismissed. A null parent makes JOptionPane
        // use a default frame.
        JOptionPane.showMessageDialog(jfrMsgBox,
                                     "Invalid ID Number. Check the ID number you have entered.",
                                     "NIC Magic",
                                     JOptionPane.ERROR_MESSAGE);

    }

    public void getBYearAndBDay()
    {

        //Calc Birth year and Day
        jlbResult.setText("");
        jlbMaleOrFemale.setText("");

        try
        {
            //strIDNo = Identiry Card No
            strIDNO = jtfIDNo.getText();

            //This validateion IDNo is only 9 cgracter digit long
            if (strIDNO.length() == 9)
            {

                //parse the whole 9 digit IDNO, this also checks it is numeric
                intIDNO = Integer.parseInt(strIDNO);

                //get the 1st two digits from the IDNO and store in Intgear type
                //use to calculate the year of birth
                intBYear = Integer.parseInt(strIDNO.substring(0, 2));

                //Using mothod SubString of String cls to get the next three charactas
                //This give A digit of BDay type String
                //This convert string to interger variable intBday
                intBDay = Integer.parseInt(strIDNO.substring(2, 5));
                // Only the last two digits of the year are stored, so "85" becomes 1985.
                intBYear = intBYear + 1900;

                //for any year can be devided by 4 without reminter, except a century
                //year such as 1900 that can not be devided by 400
                //true false
                if((intBYear % 4)==0 && ((intBYear % 100)!=0 || (intBYear % 400)==0))
                {
                    //true
                    blLeapYear = true;
                }
                else
                {
                    //false
                    blLeapYear = false;
                }

            //Calling another method in order to perform following operations
            getBDay();

            }
            //if intry is not equale 9 characheter go to else serction
            else
            {
                // Any length other than 9, including an empty field, is reported as invalid.
                printErr();
                showMsgBox();
            }
        }
        //Get number format exception if IDNo is not numeric
        catch(NumberFormatException e)
        {
            // Either parseInt call can throw, and both lead to the same console log and error
            // dialog.
            printErr();
            showMsgBox();
        }

    }

    //This mthod finds male or fameal and validates intBDay(life days Bday)
    //After that goto method getBDate to find Birthday and Month
    public void getBDay()
    {

                //As stated befor form IDNo intger values from 1 to 366 are for male
                //and values more than 500 and lassthan 867 are for fameala so according
                //to this condition blMF value is detemancd
                if(intBDay < 367 && intBDay > 0)
                    {
                        //Male
                        blMF = false;

                        //Chech is the days number eaquale ti 60 (29 February) and is it not a leap year
                        if((blLeapYear == false)&&(intBDay == 60))
                        {
                            printErr();
                            showMsgBox();
                        }
                        //Any other sutainution
                        else
                        {
                                //Calling to get actual Birthday
                                getBDate();
                        }
                    }
                else if(intBDay > 500 && intBDay < 867)
                {
                    //fameale
                    blMF = true;

                    //decrese the 500 from life days number Bday
                    intBDay = intBDay - 500;

                        // The same 29 February check, applied after 500 is removed, so 560 is 29
                        // February for a female.
                        if((blLeapYear == false)&&(intBDay == 60))
                        {
                            printErr();
                            showMsgBox();
                        }
                        else
                        {
                                //Calling to get actual Birthday
                                getBDate();

                        }
                }
                else
                {
                    printErr();
                    showMsgBox();
                }
    }
    
    /**
     * Turns the validated day number (1-366, with 500 already removed) into a month and date. Day
     * numbers always count 29 days for February, so the two branches differ only after February.
     */
    public void getBDate()
    {
        //=============================
        //Find Birhday if it a leap year
        //=============================
        if(blLeapYear == true)
        {

            // Makes the day number zero based, so day 1 becomes 0 (1 January) and day 60 becomes
            // 59 (29 February).
            intBDay --;
            //January
            if(intBDay >=0 && intBDay <= 30)
                {
                    strBMonth = "January";
                    intBDate = intBDay + 1;
                }

                //February
                else if(intBDay > 30 && intBDay <=59)
                {
                    strBMonth = "February";
                    intBDate = intBDay - 30;
                }

                //March
                else if(intBDay > 59 && intBDay <=90)
                {
                    strBMonth = "March";
                    intBDate = intBDay - 59;
                }

                else if(intBDay > 90 && intBDay <=120)
                {
                    strBMonth = "April";
                    intBDate = intBDay - 90;
                }

                else if(intBDay > 120 && intBDay <=151)
                {
                    strBMonth = "May";
                    intBDate = intBDay - 120;
                }

                else if(intBDay > 151 && intBDay <=181)
                {
                    strBMonth = "June";
                    intBDate = intBDay - 151;
                }

                else if(intBDay > 181 && intBDay <=212)
                {
                    strBMonth = "July";
                    intBDate = intBDay - 181;
                }

                else if(intBDay > 212 && intBDay <=243)
                {
                    strBMonth = "August";
                    intBDate = intBDay - 212;
                }

                else if(intBDay > 243 && intBDay <=273)
                {
                    strBMonth = "September";
                    intBDate = intBDay - 243;
                }

                else if(intBDay > 273 && intBDay <=304)
                {
                    strBMonth = "October";
                    intBDate = intBDay - 273;
                }

                else if(intBDay > 304 && intBDay <=334)
                {
                    strBMonth = "November";
                    intBDate = intBDay - 304;
                }

                else if(intBDay > 334 && intBDay <=365)
                {
                    strBMonth = "December";
                    intBDate = intBDay - 334;
                }
          }

        //========================
        //Is it not leap year
        //========================
        else if(blLeapYear == false)
                {

                 //January
                if(intBDay > 0 && intBDay <= 31)
                {
                    strBMonth = "January";
                    intBDate = intBDay;
                }

                //February
                else if(intBDay > 31 && intBDay < 60)
                {
                    strBMonth = "February";
                    intBDate = intBDay - 31;
                }

                //March
                else if(intBDay > 60 && intBDay <=91)
                {
                    // Day 61 is 1 March in both kinds of year, because day 60 is always kept for
                    // 29 February.
                    strBMonth = "March";
                    intBDate = intBDay - 60;
                }

                else if(intBDay > 91 && intBDay <=121)
                {
                    strBMonth = "April";
                    intBDate = intBDay - 91;
                }

                else if(intBDay > 121 && intBDay <=152)
                {
                    strBMonth = "May";
                    intBDate = intBDay - 121;
                }

                else if(intBDay > 152 && intBDay <=182)
                {
                    strBMonth = "June";
                    intBDate = intBDay - 152;
                }

                else if(intBDay > 182 && intBDay <=213)
                {
                    strBMonth = "July";
                    intBDate = intBDay - 182;
                }

                else if(intBDay > 213 && intBDay <=244)
                {
                    strBMonth = "August";
                    intBDate = intBDay - 213;
                }

                else if(intBDay > 244 && intBDay <=274)
                {
                    strBMonth = "September";
                    intBDate = intBDay - 244;
                }

                else if(intBDay > 274 && intBDay <=305)
                {
                    strBMonth = "October";
                    intBDate = intBDay - 274;
                }

                else if(intBDay > 305 && intBDay <=335)
                {
                    strBMonth = "November";
                    intBDate = intBDay - 305;
                }

                else if(intBDay > 335 && intBDay <=366)
                {
                    strBMonth = "December";
                    // Example: 858391357 gives year 1985, day 839, so a female with day 339; 1985
                    // is not divisible by 4, and 339 - 335 = 4 gives 4 December.
                    intBDate = intBDay - 335;
                }

         }

        
        // The console copy is printed before the labels are updated. Both read the same fields.
        printResult();
        showResult();
    }

    //This displays the result on the result labels
    public void showResult()
    {
        jlbResult.setText("Your Birth day is "+intBYear+" "+strBMonth+" "+intBDate+".");
        // blMF is set in getBDay before getBDate runs: true for day numbers above 500.
        if(blMF==true)
        {
            jlbMaleOrFemale.setText("You are a Famale");
        }
        else if(blMF==false)
        {
            jlbMaleOrFemale.setText("You are a Male");
        }
        jlbKasun.setText("Created by Nimal Perera nimal.perera@mail.example");
    }

    public void printAbtMe()
    {

        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();

        System.out.println("*******************************************************");

        System.out.println("Welcome to DalbeBex");
        System.out.println("Created by NIMAL PERERA  nimal.perera@mail.example");
        System.out.println("Special thanks to Dilani Fernando");
        System.out.println("*******************************************************");

    }

    
    public void printResult()
    {
        System.out.println();
        System.out.println("*******************************************************");

        System.out.println("Entered ID no is "+intIDNO);
        System.out.println();
        System.out.println("Your Birth day is "+intBYear+" "+strBMonth+" "+intBDate+".");

        System.out.println("*******************************************************");

    }

    public void printErr()
    {
        System.out.println();
        System.out.println("*******************************************************");

        // Prints the raw text rather than intIDNO, because the text may be non numeric or the
        // wrong length.
        System.out.println("Entered ID no is "+strIDNO);
        System.out.println();
        System.out.println("INVALID ID NUMBER");


        System.out.println("*******************************************************");
    }
}
