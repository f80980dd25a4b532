/*
 * Drives a serial-connected card, magnetic-stripe and key-store board, and through Preview also
 * serves as the camera preview. Commands are int arrays, one element per byte, framed as an 8-byte
 * header starting 0x68 with the data length at [4..5], a frame counter at [3] and the command code
 * at [7], then the data field and a 0xB5 0x16 trailer. sendCmd_RecDataFild_With_Count stamps the
 * counter, writes each element to mOutputStream, then polls mConst_Uart_Attib for a reply with the
 * same counter and code until a timeout. The card, MSR, key and DES3 methods build such frames and
 * judge the reply by its first data byte. Every send path dereferences mOutputStream and
 * mConst_Uart_Attib, so both must be assigned before any command is sent.
 */
package com.symefen.scanview.view;

import android.content.Context;
import android.os.Build;
import android.text.format.Time;
import android.util.AttributeSet;

import com.quck.const_attib.BoardCmd;
import com.quck.const_attib.Const_Uart_Attib;

import github.com.CardServer;
import github.com.EMVCodeScan;

import java.io.IOException;
import java.io.OutputStream;

import test.com.debug;

public class CodePreview extends Preview {
    public String TAG = "CodePreview";
    public String TAG2 = "hdxyh";
    CardServer mCS = new CardServer();
    /**
     * The constructor links this scanner back to the view.
     */
    EMVCodeScan emvScanner = new EMVCodeScan();
    Const_Uart_Attib mConst_Uart_Attib;

    /**
     * One Time object is shared by both timers; it is read only for its seconds field.
     */
    Time time = new Time();
    /**
     * Second-of-minute captured by Time_Check_Start and compared by TimeIsOver; each command send
     * restarts it.
     */
    int TimeSecond;
    /**
     * Separate start second for WaitCardInsert, because each CardIsInsert poll sends a command
     * that restarts TimeSecond.
     */
    int TimeSecond2;
    OutputStream mOutputStream;
    /**
     * Incremented once per framed command; its low byte goes into frame[3] and identifies the
     * reply, so 271 is sent as 0x0F.
     */
    int Frame_Count = 16;
    /**
     * Counter value of the MSR open frame, which MSR_CheckIsSwaped uses to match swipe frames.
     */
    int Msr_Count = 16;
    /**
     * Reply timeout in whole seconds of the per-second clock.
     */
    private final int TIME1_OVER_SECOND = 5;
    private final int TIME2_OVER_SECOND = 2;

    /**
     * Packs both ints big-endian into 8 bytes, for example (1, 258) gives 00 00 00 01 00 00 01 02.
     * isPrivete always returns true, so the init call always runs and the result is true.
     */
    public boolean initPara(int firstValue, int secondValue) {
        byte[] initData = this.addBytes(this.intToByteArray(firstValue), this.intToByteArray(secondValue));
        debug.d(" quck .initPara();  paramInt1:" + firstValue + ";  paramInt2:" + secondValue);
        boolean result = false;
        if (isPrivete() == true) {
            this.mCS.EMV_Export_Init(this.emvScanner, initData);
            result = true;
        }
        return result;
    }

    private boolean isPrivete() {
        boolean result = true;
        mCS.stringFromJNI();
        return result;
    }

    /**
     * Big-endian split: 0x12345678 becomes 12 34 56 78.
     */
    public byte[] intToByteArray(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (0xFF & value >> 24);
        bytes[1] = (byte) (0xFF & value >> 16);
        bytes[2] = (byte) (0xFF & value >> 8);
        bytes[3] = (byte) (value & 0xFF);
        return bytes;
    }

    /**
     * Concatenates first then second into a new array.
     */
    public byte[] addBytes(byte[] first, byte[] second) {
        byte[] merged = new byte[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    @Override
    public void startScanning() {
        super.startScanning();
        debug.d(" quck .startScanning();");
    }

    public CodePreview(Context context, AttributeSet attr) {
        super(context, attr);
        emvScanner.setCodePreview(this);
    }

    /**
     * Writes CloseMsr as-is, without a counter stamp or waiting for a reply; the arguments are not
     * read and the returned text is fixed.
     */
    public String CardControlInit(int[] CMD_Frame, int len) {

        sendCmdOnly(BoardCmd.CloseMsr);
        StringBuilder  result = new StringBuilder("test");
        debug.d(TAG,"CardControlInit = "+result.toString());
        return result.toString();
    }

    /**
     * For w of 190 the size w×h is tried first; in every case 640×480 is requested afterwards, and
     * either request applies only if the camera supports it.
     */
    public void CardControltest(int w,int h) {

        if(w==190) {
            super.setPreviewSize(w,h);

        }
        super.setPreviewSize(640,480);
    }

    /**
     * Success means the reply's first data byte is 0x33; a timed-out send returns three zeros, so
     * it reads as false.
     */
    public boolean CardChaneSwitch(boolean isBigCard) {
        int ret[] = null;
        if (isBigCard) {
            ret = sendCmd_RecDataFild_With_Count(BoardCmd.Switch2BigCard);
        } else {
            ret = sendCmd_RecDataFild_With_Count(BoardCmd.Switch2LittleCard);
        }
        if (ret.length > 0 && ret[0] == 0x33) {
            return true;
        }
        return false;
    }

    /**
     * Uses the variant that also gives up while the UART parser is busy.
     */
    public int[] SecureGetStatus() {
        return sendCmd_RecDataFild_With_Count_Special(BoardCmd.TampState);
    }

    public int[] SecureResetStatus() {
        return sendCmd_RecDataFild_With_Count(BoardCmd.TampReset);
    }

    public boolean MSR_Open() {
        int[] recBuff = new int[3];
        // Taken before the send, so it equals the counter that the send stamps on the open frame.
        Msr_Count = (Frame_Count & 0xff);

        recBuff = sendCmd_RecDataFild_With_Count(BoardCmd.OpenMsrGetAllMsrData);
        // Index 8 is the first data byte of the sent frame; the board is expected to return it as
        // the first reply byte.
        if (recBuff.length > 0 && recBuff[0] == BoardCmd.OpenMsrGetAllMsrData[8]) {
            return true;
        }
        return false;
    }

    /**
     * Blocks for up to about 15 seconds waiting for a 0x52 frame tagged with the counter of the
     * last framed command sent.
     */
    public int[] MSR_Wait_Swape() {
        return MSR_RecCmdData(mConst_Uart_Attib.Current_Open_Count);
    }

    /**
     * Single non-blocking check; returns an empty array when no 0x52 frame with the MSR counter is
     * buffered.
     */
    public int[] MSR_CheckIsSwaped() {
        int[] recBuff = new int[0];
        int status = 0;
        status = mConst_Uart_Attib.Search_Protocol_Frame(Msr_Count, 0x52);
        if (status > 0) {
            recBuff = mConst_Uart_Attib.Get_Protocol_Frame_Data_Field();
            if (recBuff.length < 1) {
                debug.d(TAG, "msr proc err ");
            }
        }
        return recBuff;
    }

    public boolean MSR_Close() {
        // The reply is not inspected, so this reports true even on timeout.
        sendCmd_RecDataFild_With_Count(BoardCmd.CloseMsr);
        return true;
    }

    /**
     * Polls for an inserted card until it is detected or about 10 seconds pass.
     */
    public boolean WaitCardInsert() {
        // Uses the second timer; the polls below restart the first one.
        this.Time_Check_Start2();
        while (true) {
            if (CardIsInsert()) {
                return true;
            }
            // Each CardIsInsert poll can itself block for the full command timeout, so one loop
            // pass may take several seconds.
            this.sleep(5);
            if (this.TimeIsOver2(10)) {
                debug.e("quck", "time is over -wait card");
                return false;
            }
        }
    }

    /**
     * Resets the card and returns its answer-to-reset without the leading status byte.
     */
    public int[] CardReset() {
        int[] recBuff = new int[3];
        // A timed-out send yields three zeros, which fails the 0x02 check below.
        recBuff = sendCmd_RecDataFild_With_Count(BoardCmd.CardRest);

        // A reply holding only the status byte is treated as a failure, since length must exceed
        // 1; {02,3B,9F} returns {3B,9F}.
        if (recBuff.length > 1 && recBuff[0] == 0x02) {
            int[] atr = new int[recBuff.length - 1];
            System.arraycopy(recBuff, 1, atr, 0, atr.length);
            return atr;
        } else {
            debug.e(TAG, "card reset fail");
            return new int[0];
        }
    }

    /**
     * Builds a command-0x55 frame around the APDU: 8 header ints, the APDU, then B5 16, so n APDU
     * bytes give n+10 ints; a 5-byte APDU gives 15.
     */
    public int[] CardApduExchangeSub(int[] Src) {
        int[] RecBuff = null;
        int[] CMD_Frame = {0x68, 0x68, 0x68,
                0x00, 0x05, 0x00, 0x68, 0x55, 0x00,
                0x84, 0x00, 0x00, 0x08, 0xB5, 0x16};

        int CMD_Frame_Len = CMD_Frame.length;
        int ValidPos = 8; //     Protocol_Ask_Frame_Head_Count;

        CMD_Frame_Len = CMD_Frame_Len + Src.length - 5;
        RecBuff = new int[CMD_Frame_Len];
        System.arraycopy(CMD_Frame, 0, RecBuff, 0, ValidPos);

        // Only the low length byte is written; [5] keeps the template's 0x00.
        RecBuff[4] = (Src.length & 0x00ff);
        System.arraycopy(Src, 0, RecBuff, ValidPos, Src.length);
        RecBuff[CMD_Frame_Len - 1] = 0x16;
        RecBuff[CMD_Frame_Len - 2] = 0xB5;
        RecBuff = sendCmd_RecDataFild_With_Count(RecBuff);
        return RecBuff;
    }

    public boolean CardIsInsert() {
        // Card presence is inferred from a successful switch to the little-card slot.
        if (CardChaneSwitch(false)) {
            return true;
        }
        return false;
    }

    /**
     * Counts exchanges made through CardApduExchange2.
     */
    int apdu_count = 0;

    public int[] CardApduExchange2(int[] src) {
        int[] RecBuff;
        apdu_count++;
        debug.ii(TAG, "send:{" + intArray2StringHex(src).toString() + "}");
        RecBuff = CardApduExchangeSub(src);
        debug.ee(TAG, "rec:{" + intArray2StringHex(RecBuff).toString() + "}");
        // Fixed 500 ms pause after every exchange, on top of the reply wait.
        sleep(500 );
        return RecBuff;
    }

    /**
     * Each value gets a leading comma and two lowercase hex digits: {0x0A, 0xFF} gives ",0a,ff".
     */
    private StringBuilder intArray2StringHex(int... rec) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < rec.length; i++) {
            builder.append(String.format(",%02x", rec[i]));
        }
        return builder;
    }

    /**
     * Writes a key into the board's key store; the slot address is _addr * 32.
     */
    public boolean key_download(int _addr, int[] _Cmd_Ask, int _key_len) {
        int addr = 8;

        int[] SrcBuff = null;
        int[] CMD_Frame = {0x68, 0x68, 0x68,
                0x00, 0x05, 0x00, 0x68, 0x57, 0x00,
                0x84, 0x00, 0x00, 0x08, 0xB5, 0x16};

        // Slots are 32 bytes apart, so _addr 3 maps to byte address 96, sent as 0x60 0x00.
        addr = _addr * 32;

        // Rejects addresses above 4096, keys over 32 bytes and slot 0 before anything is sent.
        if ((addr > 4 * 1024) || (_key_len > 32) || (addr == 0))
        {
            debug.e("key_download :if(addr>(4*1024)  || (key_len > 24))" + _key_len + "," + _Cmd_Ask.length);
            return false;
        }

        // Data field: address low, address high, key length, a zero, then the key bytes; _Cmd_Ask
        // must hold at least _key_len elements.
        SrcBuff = new int[_key_len + 4];

        SrcBuff[0] = (addr & 0x00ff);
        SrcBuff[1] = (addr & 0xff00) >> 8;
        SrcBuff[2] = (_key_len & 0x00ff);
        SrcBuff[3] = 0x00;
        System.arraycopy(_Cmd_Ask, 0, SrcBuff, 4, _key_len);

        // The parameters are reused: _key_len becomes the frame length and _addr the 8-int header
        // size.
        _key_len = CMD_Frame.length;
        _addr = 8;

        _key_len = _key_len + SrcBuff.length - 5;

        int[] result = new int[_key_len];


        System.arraycopy(CMD_Frame, 0, result, 0, _addr);

        // Only the low byte of the data length is set; a 32-byte key gives 36.
        result[4] = (SrcBuff.length & 0x00ff);
        System.arraycopy(SrcBuff, 0, result, _addr, SrcBuff.length);
        result[_key_len - 1] = 0x16;
        result[_key_len - 2] = 0xB5;

        SrcBuff = sendCmd_RecDataFild_With_Count(result);

        // A three-element reply starting with 0 counts as failure; this also matches the
        // zero-filled buffer returned on timeout.
        if ((SrcBuff.length == 3) && (SrcBuff[0] == 0x00)) {
            debug.d("  key_download fail:" + SrcBuff.length);
            return false;
        }

        return true;
    }

    /**
     * Reads a key from the board's key store; the slot address is _addr * 32.
     */
    public int[] key_upload(int _addr, int[] _Cmd_Ask, int _key_len) {
        int addr = 8;

        int[] SrcBuff = null;
        int[] CMD_Frame = {0x68, 0x68, 0x68,
                0x00, 0x05, 0x00, 0x68, 0x56, 0x00,
                0x84, 0x00, 0x00, 0x08, 0xB5, 0x16};

        addr = _addr * 32;

        // Out-of-range values are only logged here; the request is still sent.
        if ((addr > 4 * 1024) || (_key_len > 32))
        {
            debug.e("key_download:if(addr>(4*1024)  || (key_len > 24))");
        }

        // The data field is sized as if carrying the key, but only the address and a 16-bit
        // little-endian length are set; the rest stays zero.
        SrcBuff = new int[_key_len + 4];
        for (int i = 0; i < SrcBuff.length; i++) {
            SrcBuff[i] = 0x00;
        }

        SrcBuff[0] = (addr & 0x00ff);         //LSB
        SrcBuff[1] = (addr & 0xff00) >> 8;    //MSB
        SrcBuff[2] = (_key_len & 0x00ff);         //LSB
        SrcBuff[3] = (_key_len & 0xff00) >> 8;    //MSB

        _key_len = CMD_Frame.length;
        _addr = 8;

        _key_len = _key_len + SrcBuff.length - 5;

        int[] result = new int[_key_len];

        // The template copy is patched before the header is copied, so the frame carries the full
        // 16-bit data length.
        CMD_Frame[4] = (SrcBuff.length & 0x00ff);
        CMD_Frame[5] = (SrcBuff.length & 0xff00) >> 8;


        System.arraycopy(CMD_Frame, 0, result, 0, _addr);
        System.arraycopy(SrcBuff, 0, result, _addr, SrcBuff.length);
        result[_key_len - 1] = 0x16;
        result[_key_len - 2] = 0xB5;

        SrcBuff = sendCmd_RecDataFild_With_Count(result);

        // Returns the reply's data field unchanged, with no status check.
        return SrcBuff;
    }

    public int[] key_upload_sub(int _addr, int[] _Cmd_Ask, int _key_len) {
        int addr = 8;

        int[] SrcBuff = null;
        int[] CMD_Frame = {0x68, 0x68, 0x68,
                0x00, 0x05, 0x00, 0x68, 0x56, 0x00,
                0x84, 0x00, 0x00, 0x08, 0xB5, 0x16};

        // This variant spaces slots 24 bytes apart and sends only the 4-byte address and length
        // field, giving a 14-int frame.
        addr = _addr * 24;

        if ((addr > 4 * 1024) || (_key_len > 24))
        {
            debug.e("key_upload_sub (addr>(4*1024)  || (key_len > 24))" + _key_len);
        }

        SrcBuff = new int[4];
        for (int i = 0; i < SrcBuff.length; i++) {
            SrcBuff[i] = 0x00;
        }

        SrcBuff[0] = (addr & 0x00ff);         //LSB
        SrcBuff[1] = (addr & 0xff00) >> 8;    //MSB
        SrcBuff[2] = (_key_len & 0x00ff);         //LSB
        SrcBuff[3] = (_key_len & 0xff00) >> 8;    //MSB

        _key_len = CMD_Frame.length;
        _addr = 8;

        _key_len = _key_len + SrcBuff.length - 5;

        int[] result = new int[_key_len];

        CMD_Frame[4] = (SrcBuff.length & 0x00ff);
        CMD_Frame[5] = (SrcBuff.length & 0xff00) >> 8;


        System.arraycopy(CMD_Frame, 0, result, 0, _addr);
        System.arraycopy(SrcBuff, 0, result, _addr, SrcBuff.length);
        result[_key_len - 1] = 0x16;
        result[_key_len - 2] = 0xB5;

        SrcBuff = sendCmd_RecDataFild_With_Count(result);

        return SrcBuff;
    }

    public int[] send_apdu_and_rec_apdu(int[] Cmd_Ask) {
        // Cmd_Ask itself is sent, so it must already be a full frame of at least 8 ints; index 3
        // is overwritten with the counter.
        int[] CMD_Frame = BoardCmd.CardApdu2;
        int[] RecBuff = new int[0];

        CMD_Frame[4] = Cmd_Ask.length;
        RecBuff = sendCmd_RecDataFild_With_Count(Cmd_Ask);
        if (RecBuff.length == 0) {
            return new int[0];
        }
        return RecBuff;
    }

    /**
     * Sends a frame stamped with the next frame counter and waits for its reply,
     * giving up on timeout or when the UART parser is busy.
     */
    synchronized private int[] sendCmd_RecDataFild_With_Count_Special(int... cmd_frame) {
        // **** send buff
        int[] recBuff = new int[3];
        // Starts the reply timeout before writing so that the write time counts against it.
        Time_Check_Start();

        // The counter is stored in both the frame and the parser so the search below can match
        // this reply only.
        cmd_frame[3] = (Frame_Count & 0xff);
        mConst_Uart_Attib.Current_Open_Count = (Frame_Count & 0xff);
        Frame_Count++;
        int status = 0, i = 0;
        StringBuilder builder = new StringBuilder();
        try {
            //**** send command  buff
            {
                for (i = 0; i < cmd_frame.length; i++) {
                    this.mOutputStream.write(cmd_frame[i]);
                    builder.append(" " + Integer.toHexString(cmd_frame[i]));
                }
            }
            debug.i(TAG, "tamp send = " + builder.toString());
            // Matches on the counter and the command code at [7]; a result of 0 or less means no
            // matching frame yet.
            status = mConst_Uart_Attib.Search_Protocol_Frame(mConst_Uart_Attib.Current_Open_Count & 0xff, cmd_frame[7]);
            while (status <= 0) {
                // On timeout or a busy parser the caller receives three zeros.
                if (this.TimeIsOver(TIME1_OVER_SECOND) || mConst_Uart_Attib.isBusy()) {
                    return recBuff;
                }
                sleep(50);

                status = mConst_Uart_Attib.Search_Protocol_Frame(mConst_Uart_Attib.Current_Open_Count & 0xff, cmd_frame[7]);
            }

            recBuff = mConst_Uart_Attib.Get_Protocol_Frame_Data_Field();
            debug.i(TAG, "tamp  get frame ");
            // Cleared after extraction so later searches do not see this reply again.
            mConst_Uart_Attib.Clear_Buffer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return recBuff;
    }

    /**
     * Sends a frame stamped with the next frame counter and waits for its reply until timeout.
     */
    synchronized private int[] sendCmd_RecDataFild_With_Count(int... cmd_frame) {
        // **** send buff
        int[] recBuff = new int[3];
        // The method is synchronized, so concurrent callers cannot interleave frame bytes or share
        // a counter value.
        Time_Check_Start();

        cmd_frame[3] = (Frame_Count & 0xff);
        mConst_Uart_Attib.Current_Open_Count = (Frame_Count & 0xff);
        Frame_Count++;
        int status = 0, i = 0;
        try {
            //**** send command  buff
            {
                for (i = 0; i < cmd_frame.length; i++) {
                    this.mOutputStream.write(cmd_frame[i]);
                }
            }
            debug.e(TAG, "command send = " + cmd_frame.length + " bytes");
            status = mConst_Uart_Attib.Search_Protocol_Frame(mConst_Uart_Attib.Current_Open_Count & 0xff, cmd_frame[7]);
            while (status <= 0) {
                // Timeout is measured by TimeIsOver, roughly 5 to 7 seconds given whole-second
                // resolution.
                if (this.TimeIsOver(TIME1_OVER_SECOND)) {
                    debug.e(TAG, "798 over time ");
                    // Dumps parser state before returning the zero-filled buffer.
                    mConst_Uart_Attib.debug_class();
                    return recBuff;
                }
                sleep(50);

                status = mConst_Uart_Attib.Search_Protocol_Frame(mConst_Uart_Attib.Current_Open_Count & 0xff, cmd_frame[7]);
            }

            recBuff = mConst_Uart_Attib.Get_Protocol_Frame_Data_Field();
            debug.d(TAG, "command  =  get frame " + recBuff.length);
            mConst_Uart_Attib.Clear_Buffer();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return recBuff;
    }

    /**
     * Polls every 31 ms for a 0x52 frame with the given counter; on timeout it returns an empty
     * array rather than three zeros, and it does not clear the parser buffer.
     */
    synchronized private int[] MSR_RecCmdData(int openCount) {
        int[] recBuff = new int[0];

        int i = 0;
        Time_Check_Start();
        i = mConst_Uart_Attib.Search_Protocol_Frame(openCount, 0x52);
        while (i <= 0) {
            if (this.TimeIsOver(15)) {
                debug.e(TAG, "command  = TimeIsOver(30");
                return recBuff;
            }
            sleep(31);
            i = mConst_Uart_Attib.Search_Protocol_Frame(openCount, 0x52);
        }
        recBuff = mConst_Uart_Attib.Get_Protocol_Frame_Data_Field();
        if (recBuff.length < 1) {
            debug.d(TAG, "msr proc err ");
        }
        return recBuff;
    }

    /**
     * Writes the frame untouched, with no counter stamp and no reply wait; the returned array is
     * always three zeros.
     */
    private int[] sendCmdOnly(int... cmdFrame) {
        // **** send buff
        int reBuff[] = new int[3];
        int i = 0;
        try {
            for (i = 0; i < cmdFrame.length; i++) {
                this.mOutputStream.write(cmdFrame[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return reBuff;
    }

    void Time_Check_Start() {
        time.setToNow();
        TimeSecond = time.second;

    }

    /**
     * Elapsed seconds from the start second, wrapping once: start 58 and now 3 give 63-58 = 5, so
     * a limit of 5 is not yet over and it turns true at 6; delays of a minute or more wrap and
     * read as short.
     */
    boolean TimeIsOver(int timeLong) {
        int time_res;
        time.setToNow();
        time_res = time.second;
        if (time_res < TimeSecond) {
            time_res += 60;
        }

        time_res = time_res - TimeSecond;
        time_res = time_res > timeLong ? 1 : 0;
        return (time_res != 0);
    }

    void Time_Check_Start2() {
        time.setToNow();
        TimeSecond2 = time.second;

    }

    /**
     * Same arithmetic as TimeIsOver but against TimeSecond2.
     */
    boolean TimeIsOver2(int timeLong) {
        int time_res;
        time.setToNow();
        time_res = time.second;
        if (time_res < TimeSecond2) {
            time_res += 60;
        }

        time_res = time_res - TimeSecond2;
        time_res = time_res > timeLong ? 1 : 0;
        return (time_res != 0);
    }

    /**
     * An interruption is printed and the wait ends early.
     */
    private void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String SecureGet_SN() {
        String SN = Build.SERIAL;
        // Falls back to a fixed serial when Build.SERIAL is empty or reads "unknown" in any letter
        // case.
        if (SN.isEmpty() || (SN.equalsIgnoreCase("unknown"))) {
            debug.e("tesqt", "SecureGet_SN isEmpty()");
            return "hdx5567891234560";
        }
        return SN;
    }

    /**
     * Data field: 1 at [0], the cipher length at [1], the key index at [2], then the cipher bytes;
     * mode 0 appends an 8-byte input_conn and uses command 0x60, any other mode uses 0x59 without
     * it.
     */
    public byte[] key_decrypt_des3(int keyIndex, int mode, byte[] input_conn, byte[] cipher) {
        int[] SrcBuff = null;
        int lenth = cipher.length + 1 + 1 + 1;
        if (mode == 0)
        {
            if ((input_conn != null)) {
                // In mode 0 a null or non-8-byte input_conn returns an empty array without
                // sending.
                if (input_conn.length == 0 || input_conn.length != 8) {
                    return new byte[0];
                }
                SrcBuff = new int[lenth + input_conn.length];

                SrcBuff[0] = 1;
                SrcBuff[1] = cipher.length;
                SrcBuff[2] = keyIndex;
                System.arraycopy(byteArray2intArray(cipher), 0, SrcBuff, 3, cipher.length);
                System.arraycopy(byteArray2intArray(input_conn), 0, SrcBuff, 3 + cipher.length, input_conn.length);

                SrcBuff = sendCmd_RecDataFild_With_Count(Package_Send_Data(SrcBuff, 0x60));
            } else {
                return new byte[0];
            }

        } else {
            SrcBuff = new int[lenth];
            SrcBuff[0] = 1;
            SrcBuff[1] = cipher.length;
            SrcBuff[2] = keyIndex;
            System.arraycopy(byteArray2intArray(cipher), 0, SrcBuff, 3, cipher.length);

            // A 16-byte cipher in mode 1 gives a 19-int data field and a 29-int frame.
            SrcBuff = sendCmd_RecDataFild_With_Count(Package_Send_Data(SrcBuff, 0x59));
        }
        return intArray2byteArray(SrcBuff);
    }

    /**
     * Same layout as key_decrypt_des3 except [0] is 0.
     */
    public byte[] key_encrypt_des3(int KeyNo, int mode, byte[] input_conn, byte[] Src) {
        int[] SrcBuff = null;
        int lenth = Src.length + 1 + 1 + 1;

        if (mode == 0)
        {
            if ((input_conn != null)) {
                if (input_conn.length == 0 || input_conn.length != 8) {
                    return new byte[0];
                }
                SrcBuff = new int[lenth + input_conn.length];

                SrcBuff[0] = 0;
                SrcBuff[1] = Src.length;
                SrcBuff[2] = KeyNo;
                System.arraycopy(byteArray2intArray(Src), 0, SrcBuff, 3, Src.length);
                System.arraycopy(byteArray2intArray(input_conn), 0, SrcBuff, 3 + Src.length, input_conn.length);

                SrcBuff = sendCmd_RecDataFild_With_Count(Package_Send_Data(SrcBuff, 0x60));
            } else {
                return new byte[0];
            }

        } else {
            SrcBuff = new int[lenth];
            SrcBuff[0] = 0;
            SrcBuff[1] = Src.length;
            SrcBuff[2] = KeyNo;
            System.arraycopy(byteArray2intArray(Src), 0, SrcBuff, 3, Src.length);

            SrcBuff = sendCmd_RecDataFild_With_Count(Package_Send_Data(SrcBuff, 0x59));
        }

        return intArray2byteArray(SrcBuff);
    }

    /**
     * Wraps a data field into a board frame: 8-byte header with the data length
     * at [4..5] and the command code at [7], followed by the 0xB5 0x16 trailer.
     */
    public int[] Package_Send_Data(int[] Cmd_Ask, int Cmd_Num) {
        int[] CMD_Frame = {0x68, 0x68, 0x68,
                0x00, 0x05, 0x00, 0x68, 0x55, 0x00,
                0x84, 0x00, 0x00, 0x08, 0xB5, 0x16};

        int CMD_Frame_Len = CMD_Frame.length;
        int ValidPos = 8; //     Protocol_Ask_Frame_Head_Count;

        // Frame length is data length plus 10; 19 data ints give 29, with [4] = 0x13 and [5] = 0.
        CMD_Frame_Len = CMD_Frame_Len + Cmd_Ask.length - 5;
        int[] RecBuff = new int[CMD_Frame_Len];
        System.arraycopy(CMD_Frame, 0, RecBuff, 0, ValidPos);

        System.arraycopy(Cmd_Ask, 0, RecBuff, ValidPos, Cmd_Ask.length);
        RecBuff[4] = (Cmd_Ask.length & 0x00ff);
        RecBuff[5] = (Cmd_Ask.length & 0xff00) >> 8;
        // [3] stays 0 here; the send method stamps the counter.
        RecBuff[7] = (Cmd_Num & 0x00ff);
        RecBuff[CMD_Frame_Len - 1] = 0x16;
        RecBuff[CMD_Frame_Len - 2] = 0xB5;

        return RecBuff;
    }

    public int[] byteArray2intArray(byte... args) {
        int[] result = new int[args.length];

        for (int i = 0; i < args.length; i++) {
            // Converts each byte to 0..255, so -1 becomes 255.
            result[i] = Trim(args[i]);
        }

        return result;
    }

    public byte[] intArray2byteArray(int... args) {
        byte[] result = new byte[args.length];

        for (int i = 0; i < args.length; i++) {
            // Keeps only the low 8 bits, so 0x1FF becomes (byte) 0xFF.
            result[i] = (byte) (args[i] & 0x000000FF);
        }

        return result;
    }

    /**
     * Converts a signed byte to its unsigned value.
     */
    int Trim(byte b) {
        int value = (int) b;
        if (value < 0) {
            // Equivalent to value & 0xFF: -2 gives 0x7E | 0x80 = 254.
            value = value & 0x7F;
            value = 0x80 | value;
        }
        return value;
    }


}
