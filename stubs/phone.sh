#!/usr/bin/env bash
# Runs the app on the phone stand-in (stubs/host/host/Phone.java) from its launcher, with the backend
# stand-in (stubs/host/host/Backend.java) answering from DATA_DIR and tjyf.backend pointed at it:
#   bash stubs/phone.sh SCRIPT [DATA_DIR]
# SCRIPT and the files it names (photo, shot) are relative to the current directory; DATA_DIR (the
# backend's replies, <path>.json, default stubs/host/data) to the project root.
# Script: one step a line; blank lines and lines starting with # are skipped.
#   start [ACTIVITY]      the launcher (or ACTIVITY, e.g. .login.LoginActivity), as the home screen does
#   tap ID|TEXT [N]       click the view with that id name, else the one showing TEXT (or its hint);
#                         a TEXT inside a link of a text presses that link; with N (a last word that is
#                         a number, from 0 as in pick): the Nth of the views so called that a finger
#                         reaches, counted from the top of the screen (a button of one row among several);
#                         called as without N: by id name, else whole text, else part of a text
#   type ID|HINT TEXT     put TEXT into the field with that id name or hint (ID/HINT without spaces)
#   pick [ID] N           pick row N (from 0) of the list (RecyclerView, ListView) ID or the first one shown;
#                         on a row ID that is no list, tap its item N (a star of a rating bar, a tab)
#   pull ID               drag the list ID down from its top and let go (pull to refresh); a second
#                         of frames is then drawn, so the refresh spinner's animation ends as on a device
#   pull ID up            scroll the list ID (or the list inside it, e.g. a refresh layout's) to its end,
#                         then drag it up from its bottom and let go, frames as above: the stroke at a
#                         list's end that loads its next page
#   scroll ID             scroll the scroll view ID to its end (a web page in it is a long page)
#   draw ID               a finger stroke across the view ID (a signature pad)
#   back                  the back key
#   wait MS               let MS milliseconds pass on the app's clock (timers, delayed posts)
#   screen                print every visible text and clickable view with its id name
#   shot FILE.png         save a screenshot
#   requests              print what the backend received since the last `requests`
#   photo FILE            the picture the camera/gallery gives (also stub.photo, stub.camera.photo)
#   location LAT LNG      the device's last known location (GPS and network), location permission granted
#   captcha TICKET [RANDSTR]  the captcha page answers with this ticket (also stub.captcha.result); none: no answer;
#                         the page calls the app on its bridge thread "JavaBridge", which has a message loop
#   face OUTCOME          sets stub.face.result for the face-check stand-ins (success, fail)
#   scan TEXT             what a scanner answers (also stub.scan.result)
#   push EXTRAS [MESSAGE] a push message arrives (EXTRAS: its JSON, e.g. {"businessType":"1"})
#   wechat [RESULT]       the WeChat app answers the payment the app handed it (its screen covers the
#                         app until then): paid, failed, cancelled (also no RESULT, or `back` there) or
#                         an errCode; it starts <app>.wxapi.WXPayEntryActivity with that PayResp, as WeChat does
#   log on|off            print the app's Android log
# tap, type, pick and pull act, as a finger, only on a view that is shown, has a size and lies inside
# its window once its scroll parents are scrolled to it, and tap and type only on an enabled one; else
# the step fails with the view's name. The screen is 360x640dp.
# Like a device it has a 24dp status bar at the top: windows get its inset (Robolectric's SystemUi status bar).
# After each step the display draws frames while something on the screen still moves (a pager sliding
# to its page), at most half a second of the app's clock. Waiting for the network takes real time: the
# app's clock moves by the steps' waits and the frames drawn, not while a spinner turns.
# After each step it prints where the app went, the current activity, the visible texts (dialog
# windows after ||), new toasts and what the app spoke (`spoken:`: the device's speech engine starts
# when the app makes a TextToSpeech and says what it is given). The run fails (exit code 1) on an unknown step or a crash.
set -euo pipefail
[ $# -ge 1 ] || { echo "usage: bash stubs/phone.sh SCRIPT [DATA_DIR]" >&2; exit 2; }
HERE=$PWD
cd "$(dirname "$0")/.."
exec mvn -q test -Dtest=PhoneRun -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=true \
  -Dphone.script="$1" -Dphone.dir="$HERE" -Dphone.data="${2:-stubs/host/data}"
